/*
 * Draws text from a bitmap font image. Sprite cuts the image into 6x8 frames, and each frame index
 * equals that character's position in CharLine. paint positions the string from its anchor with
 * setXY, then draws one frame per character, moving 6 pixels right each time.
 */
package com.belvelio.essentials;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class TextWriter {
    
         public static final int TOP				=	1;
		 public static final int BOTTOM 			=	2;
		 public static final int LEFT 				=	3;
		 public static final int RIGHT 				=	4;
		 public static final int HCENTER 			=	5;
		 public static final int VCENTER 			=	6;
		 public static final int CELLH = 8;
		 public static final int CELLW = 6;
         public Sprite sprite;
         public static Image Text_Image;

         /**
          * A character's index here is its frame number. "~" and the double quote appear twice,
          * and indexOf returns the first occurrence.
          */
         private String CharLine=
                         "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz~!#$%^*()~_+-\\|{}[]:;\"\"<>&,./?=@ 0123456789'"; 
         int X,Y;
         
         public TextWriter() {
                 try {
                	 Text_Image=Image.createImage("/res/Text.png");
                 } catch (Exception e) { }              
                 sprite = new Sprite(Text_Image,CELLW,CELLH);
         }
         /**
          * A character missing from CharLine gives index -1, which Sprite.setFrame rejects with an
          * IndexOutOfBoundsException. The default reference pixel is (0,0), so each cell's
          * top-left corner sits at X + In * 6.
          */
         public void paint(Graphics g,String Text,int Xco,int Yco,int XANCOR,int YANCOR){
                        setXY(Text.length(),Xco,Yco,XANCOR,YANCOR);
                        for(int In=0;In<Text.length();In++) {
                                        int i=CharLine.indexOf(Text.charAt(In));
                                        sprite.setRefPixelPosition(X + In * CELLW,Y);
                                        sprite.setFrame(i);
                                        sprite.paint(g);
                        }

         }
         /**
          * Returns the first match, or CharLine.length() - 1 when the loop finds none. That last
          * index is the apostrophe, so a search for it also ends up there.
          */
         int searchchar(char ch){
             int i;
                        for(i=0;i < CharLine.length() -1;i++){
                                        if(CharLine.charAt(i)==ch){
                                                        return i;
                                        }
                        }       
                return i;
         }
         /**
          * X and Y keep their earlier values when an anchor matches no branch. For example, 5
          * characters with HCENTER at 120 make a 30-pixel width, giving X = 105.
          */
         void setXY(int len,int Xco,int Yco,int XANCOR,int YANCOR){
                 if(YANCOR==TOP) Y=Yco;
                  else if(YANCOR==BOTTOM) Y=Yco-CELLH;
                  else if(YANCOR==VCENTER) Y=Yco - CELLH/2;
                 
                 if(XANCOR==LEFT) X=Xco;
                  else if(XANCOR==RIGHT) X=Xco-(len*CELLW);
                  else if(XANCOR==HCENTER) X=Xco-((len*CELLW)/2);
         }
}

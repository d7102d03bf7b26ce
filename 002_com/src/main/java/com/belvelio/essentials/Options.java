/*
 * Draws an about, help and disclaimer page that scrolls upward inside the menu screen, and maps
 * keys and touches to going back or clicking a banner. Each paint wraps the three texts to the
 * current width, stacks them starting 50 pixels above the bottom, and shifts everything up by the
 * scroll offset. The offset grows by one pixel per paint while MenuScreen's current screen is the
 * option screen. It restarts once the text's end passes 50 pixels from the top. reset sets the
 * offset to the banner height before the page is shown.
 */
package com.belvelio.essentials;

import common.Common;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Options {
	MenuScreen MS;
	private int ScreenH = Common.SCREEN_HEIGHT;
	private int ScreenW = Common.SCREEN_WIDTH;
	
	int Aboutj,Abouty;
	int Helpj,Helpy;
	int Disclaimerj,Disclaimery;
	/**
	 * Scroll offset in pixels, subtracted from every row's y.
	 */
	int ReduceHieghtBy=0;
	String AboutText="[ABOUT U S] ! ! Fly !Killer ! Version 1.0. 0 ! B y ! Sample Games";
	String HelpText="[ HELP  ] ! ! 1. Launch application by clicking the app ico n. " +
			"! 2. Select Play to begi n. ! 3. Click 2, 8, 4, 6 to finger in differnt and 5 to kill bug s. " +
			"! 4. Or you can just touch the screen to kill bug s. " +
			"! 5. Try to kill as many flies as you can but don't kill the butterfly in order to survive";
	
	String Disclaimer="[ DISCLAIMER  ] ! This is app is just for fun and ententainmen t. " +
			"!We take no responsibility of the data within.";
	String[] AboutArry;
	String[] Helparray;
	String[] DisclaimerArray;
	Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
            Font.SIZE_SMALL);
	
	public Options(MenuScreen MS){
		this.MS = MS;
	}
	public void reset(){
		ReduceHieghtBy=MenuScreen.BannerHeight;
	}
	/**
	 * Text is rewrapped on every paint, so a screen size change takes effect at once. For a width
	 * of 240, WidthSPACE is 19 (19.2 truncated) and the wrap width is 240 - 76 = 164.
	 */
	public void paint(Graphics g){
		ScreenH = Common.SCREEN_HEIGHT;
		ScreenW = Common.SCREEN_WIDTH;
		int WidthSPACE = (int) ((ScreenW)*(0.08));
		AboutArry=Common.Text_Row_Conversion(AboutText,font,(ScreenW-4*WidthSPACE));
		Helparray=Common.Text_Row_Conversion(HelpText,font,ScreenW-4*WidthSPACE);
		DisclaimerArray=Common.Text_Row_Conversion(Disclaimer,font,ScreenW-4*WidthSPACE);
		
		Abouty = ScreenH-50;
		Aboutj=0;
		
		g.setColor(25,25,25);
		// The clip keeps scrolling text out of the top and bottom banner bands; it is widened
		// again before the back button is drawn.
		g.setClip(0,MenuScreen.BannerHeight,ScreenW,ScreenH-2*MenuScreen.BannerHeight);
		while(Aboutj<AboutArry.length){
					g.drawString(AboutArry[Aboutj], ScreenW/2, Abouty-ReduceHieghtBy,Graphics.HCENTER|Graphics.TOP);
					Abouty+=font.getHeight();
					++Aboutj;
		}
		
		// After the loop Aboutj equals AboutArry.length, so the gap before the help block is that
		// length squared in pixels: 3 rows give 9.
		Helpy=Abouty+AboutArry.length*Aboutj;
		Helpj=0;
		while(Helpj<Helparray.length){
					// The first row, the bracketed heading, is centred; later rows are
					// left-aligned at x = 2.
					if(Helpj==0)
						g.drawString(Helparray[Helpj], ScreenW/2, Helpy-ReduceHieghtBy,Graphics.HCENTER|Graphics.TOP);					
					else g.drawString(Helparray[Helpj], 2, Helpy-ReduceHieghtBy,Graphics.LEFT|Graphics.TOP);					
					Helpy+=font.getHeight();
					++Helpj;
		}
		Disclaimery=Helpy+Helparray.length*Helpj;
		Disclaimerj=0;
		while(Disclaimerj<DisclaimerArray.length){
					if(Disclaimerj==0)
						g.drawString(DisclaimerArray[Disclaimerj], ScreenW/2, Disclaimery-ReduceHieghtBy,Graphics.HCENTER|Graphics.TOP);					
					else g.drawString(DisclaimerArray[Disclaimerj], 2, Disclaimery-ReduceHieghtBy,Graphics.LEFT|Graphics.TOP);					
					Disclaimery+=font.getHeight();
					++Disclaimerj;
		}
		if(MS.CURRENT_SCREEN==MS.OPTION_SCREEN)
			++ReduceHieghtBy;
		// Disclaimery is the y just below the last row. When that point, after the offset, is
		// above 50 pixels, the offset drops to 0 rather than back to the banner height.
		if(Disclaimery-ReduceHieghtBy<50){
			ReduceHieghtBy=0;
			Abouty=ScreenH-50;
		}
		
		g.setClip(0,0,ScreenW,ScreenH);
		
		MS.drawBackButton(g);
		
		
	}
	 
	public void OptionkeyPressed(int keyCode) {

		switch (keyCode) {
		case Common.RIGHT_SOFT_KEY:
			gotoMenuScreen();
			break;
		case Common.OK_KEY:
			HandleOK();
			break;
		default:
			break;
		}
	}

	/**
	 * OK fires both banner clicks at once, whichever banners are present.
	 */
	void HandleOK() {
		MS.Click_Top_Advert();
		MS.Click_Bottom_Advert();
	}

	public void keyReleased(int keyCode) {
	}

	public void pointerPressed(int x, int y) {

	}

	/**
	 * The back-button corner is checked first and returns, so a tap there never counts as a
	 * bottom-banner click. ScreenW and ScreenH are the values from the last paint.
	 */
	public void pointerReleased(int x, int y) {
		if (x > ScreenW - MenuScreen.imageBackButton.getWidth()
				&& y > ScreenH - MenuScreen.imageBackButton.getHeight()) {
			gotoMenuScreen();
			return;
		}
		 // A banner tap counts only when that banner's IsBannerAdPresent entry is true: index 0 is
		 // the top band and 1 is the bottom band.
		 if (y < MenuScreen.BannerHeight && MenuScreen.IsBannerAdPresent[0]) {
			 MS.Click_Top_Advert();
			//Clicked On Top Banner
		}else if(y>=ScreenH - MenuScreen.BannerHeight && MenuScreen.IsBannerAdPresent[1]){
			//Clicked on Bottom Banner
			MS.Click_Bottom_Advert();
		}
		
	}
	/**
	 * Returning to the menu also moves the selection back to PLAY.
	 */
	private void gotoMenuScreen(){
		MS.CURRENT_SCREEN = MS.MENU_SCREEN;
		MS.CurrentSelection = MS.PLAY;
	}

}

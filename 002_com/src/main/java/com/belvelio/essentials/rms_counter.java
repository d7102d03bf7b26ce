/*
 * Stores string pairs in the "counter" record store, one record per pair, encoded as "#key#value".
 * Get and Set scan every record for the "#key#" marker, and Set appends through Add when nothing
 * matched. Each call opens and closes the store, reusing the one static rs field.
 */
package com.belvelio.essentials;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class rms_counter {

	static String  rsName = "counter";
    private static RecordStore rs ;
    private  rms_counter() {
    }
    /**
     * Returns the text after the marker in the last matching record. A record "#score#12" with
     * param "score" gives "12". It returns "" when nothing matches and null on a store error.
     * Record ids are read as 1 to the record count, so the loop relies on no record having been
     * deleted.
     */
    public  static String Get( String param)
	{
		String tmpParam=null;
		String tmpVal=null;
		byte[] dataRecord=null;
		String valueRecord="";
	 try
	     { rs = RecordStore.openRecordStore(rsName,true);
	    	for (int i = 1; i <= rs.getNumRecords(); i++) {
	    		tmpParam="#" + param + "#";
	    		dataRecord = rs.getRecord(i);
				tmpVal=new String(dataRecord);
				if(tmpVal.indexOf(tmpParam)>-1){
					valueRecord=tmpVal.substring(tmpVal.indexOf(tmpParam)+tmpParam.length());
				}
	    	}			 
	       rs.closeRecordStore();
	     }
	     catch (RecordStoreException ex)
	     { return null;}
		 return valueRecord;
	}       
    /**
     * Every matching record is rewritten. The == test works because valueRecord stays the ""
     * literal unless a match built a new string. The store is closed before Add because Add opens
     * it again. It returns the exception message on failure and "" otherwise.
     */
    public static String Set(String param , String val) 
	{
    	String tmpParam=null;
		String tmpVal=null;
		byte[] dataRecord=null;
		String valueRecord="";
	 try
	     { rs = RecordStore.openRecordStore(rsName,true);
	    	for (int i = 1; i <= rs.getNumRecords(); i++) {
	    		tmpParam="#" + param + "#";
	    		dataRecord = rs.getRecord(i);
				tmpVal=new String(dataRecord);
				if(tmpVal.indexOf(tmpParam)>-1){
					valueRecord="#" + param + "#" + val;
					rs.setRecord(i, valueRecord.getBytes(),
				                0, valueRecord.getBytes().length);
				}
	    	}			 
	       rs.closeRecordStore();
	       if(valueRecord=="")
	       {
	    	   Add(param, val);
	       }
	     }
	     catch (RecordStoreException ex)
	     { return ex.getMessage();}
	     return "";	 
	}
    /**
     * Appends a record without checking for an existing key, so calling it directly can create
     * duplicate keys.
     */
    public static String Add(String param , String val) 
	{ 	 
	 try
	     { rs = RecordStore.openRecordStore(rsName,true);
	       val="#"+param+"#"+val; 
	       rs.addRecord(val.getBytes(),
	    		    0, val.getBytes().length);
	       rs.closeRecordStore();
	     }
	     catch (RecordStoreException ex)
	     { return ex.getMessage();}
	     return "";	 
	}

}

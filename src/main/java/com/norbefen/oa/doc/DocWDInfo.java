/*
 * Plain data holder of an id, a parent LBID and three text fields, set and read through getters
 * and setters; ids default to -1 and texts to empty.
 */
package com.norbefen.oa.doc;

public class DocWDInfo{

	private int id=-1;
	private int lbid=-1;
	private String wdbt="";
	private String wdnr="";
	private String wdrq="";

	//属性
	public void setID(int iID){id=iID;}
	public int getID(){return id;}
	public void setLBID(int iLBID){lbid=iLBID;}
	public int getLBID(){return lbid;}
	public void setWDBT(String sWDBT){wdbt=sWDBT;}
	public String getWDBT(){return wdbt;}
	public void setWDNR(String sWDNR){wdnr=sWDNR;}
	public String getWDNR(){return wdnr;}
	public void setWDRQ(String sWDRQ){wdrq=sWDRQ;}
	public String getWDRQ(){return wdrq;}
}

package com.norbefen.oa.doc;

public class DocLBInfo{
	/**
	 * A -1 id and fid mark a record not yet filled from data, and a layer of 0 adds no indent.
	 */
	private int id=-1;
	private String lbmc="";
	private int fid=-1;
	private int layer=0;
	private String lbbh="";
	public int getID(){return this.id;}
	public int getLAYER(){return this.layer;}
	public String getLBBH(){return this.lbbh;}
	public String getLBMC(){return this.lbmc;}
	public int getFID(){return this.fid;}
	public void setFID(int FID){this.fid=FID;}
	public void setID(int ID){this.id=ID;}
	public void setLAYER(int LAYER){this.layer=LAYER;}
	public void setLBBH(String LBBH){this.lbbh=LBBH;}
	public void setLBMC(String LBMC){this.lbmc=LBMC;}
   private String space="";
   /**
    * Builds the indent onto the space field, which starts empty, adding one "&nbsp;" per layer;
    * with layer 2 a first call returns "&nbsp;&nbsp;".
    */
   public String getSpace(){
	  for(int i=0;i<this.layer;i++){
        space+="&nbsp;";
	  }
	  return space;
   }
   public static void main(String args[]){
	  DocLBInfo lb=new DocLBInfo();
	  lb.setLBMC("ff");

   }
}

/*
 * Plain data holder of four numeric ids, two numeric flags and three names, read and written only
 * through paired getters and setters with no checks or conversion. Until a setter is called, the
 * numeric fields read as -1 and the names as empty strings, so a caller can tell an unset field
 * from a real value.
 */
package com.norbefen.oa.doc;

public class DocInfo{

	private int id=-1;
	private int kzid=-1;
	private int qxid=-1;
	private int ygid=-1;
	private int kzbz=-1;
	private int zwbz=-1;
	private String kzmc="";
	private String qxmc="";
	private String obmc="";

	//属性
	public void setID(int iID){id=iID;}
	public int getID(){return id;}
	public void setKZID(int iKZID){kzid=iKZID;}
	public int getKZID(){return kzid;}
	public void setQXID(int iQXID){qxid=iQXID;}
	public int getQXID(){return qxid;}
	public void setYGID(int iYGID){ygid=iYGID;}
	public int getYGID(){return ygid;}
	public void setKZBZ(int iKZBZ){kzbz=iKZBZ;}
	public int getKZBZ(){return kzbz;}
	public void setZWBZ(int iZWBZ){zwbz=iZWBZ;}
	public int getZWBZ(){return zwbz;}
	public void setKZMC(String sKZMC){kzmc=sKZMC;}
	public String getKZMC(){return kzmc;}
	public void setQXMC(String sQXMC){qxmc=sQXMC;}
	public String getQXMC(){return qxmc;}
	public void setOBMC(String sOBMC){obmc=sOBMC;}
	public String getOBMC(){return obmc;}
}

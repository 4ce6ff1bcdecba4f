/*
 * Holds one LC_LC_MB row read by Template, with MBID as the key in Template.getHashMap.
 * Template.getListByUser matches SYBM, SYZW and SYYG as comma-separated ID lists with LIKE, and it
 * treats SYQT 1 as open to everyone.
 */
package com.norbefen.flow;

public class TemplateInfor {//审批模板
 	int     MBID = 0;                        //模板ID
	int     MBLB = 0;                        //模板类别
	String  MBMC = "";                       //模板名称
	String  MBSM = "";                       //模板说明
	String  SWLB = "";                       //事务类别
	String  SYBM = "";                       //适用部门
	/**
	 * Each position ID from the user's comma-separated YGZW list is matched against this list
	 * separately.
	 */
	String  SYZW = "";                       //适用职务列表
	String  SYYG = "";                       //适用员工列表
	int     SYQT = 0;                        //是否所有人适用:1-没有限制

	public int getMBID() {
		return MBID;
	}
	public int getMBLB() {
		return MBLB;
	}
	public String getMBMC() {
		return MBMC;
	}
	public String getMBSM() {
		return MBSM;
	}
	public String getSWLB() {
		return SWLB;
	}
    public String getSYBM() {
        return SYBM;
    }
	public String getSYYG() {
		return SYYG;
	}
    public String getSYZW() {
        return SYZW;
    }
	public void setMBID(int MBID) {
		this.MBID = MBID;
	}
	public void setMBLB(int MBLB) {
		this.MBLB = MBLB;
	}
	public void setMBMC(String MBMC) {
		this.MBMC = MBMC;
	}
	public void setMBSM(String MBSM) {
		this.MBSM = MBSM;
	}
 	public void setSWLB(String SWLB) {
		this.SWLB = SWLB;
	}
    public void setSYBM(String SYBM) {
        this.SYBM = SYBM;
    }
	public void setSYYG(String SYYG) {
		this.SYYG = SYYG;
	}
    public void setSYZW(String SYZW) {
        this.SYZW = SYZW;
    }
  public int getSYQT() {
  		return SYQT;
  	}
  	public void setSYQT(int SYQT) {
  		this.SYQT = SYQT;
  	}
}

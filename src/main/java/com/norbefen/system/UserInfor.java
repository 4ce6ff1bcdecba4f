/*
 * Holds one employee account record as a plain mutable bean. The constructor and field
 * initialisers set the defaults, and each field has a matching getter and setter with no
 * validation or derived values. Callers fill the record field by field and read it back; the class
 * itself never reads or writes storage.
 */
package com.norbefen.system;

public class UserInfor
{
	private int ygId;		//员工号id
	private String ygZh;	//用户注册名
	private String ygXm;	//员工姓名
	private int ygBm;		//所在部门
	private String ygZw; 	//所在职务
	private String ygMm;	//员工密码
	/**
	 * ygZt and isAdmin both default to 0, so a new record is enabled and not an administrator
	 * until a setter changes it.
	 */
	private int ygZt=0;		//状态	 0:启用  1：禁用
	private int isAdmin=0;  //是否为系统管理员 0:不是管理员  1：管理员
	/**
	 * bkfwlm, bmmc, zwmc and pflj are set where they are declared, and the constructor sets the
	 * rest, so every string field starts non-null.
	 */
	private String bkfwlm="0"; //有公文答复权限的类码列表
	private String bmmc="";	//部门名称
	private String zwmc="";  //职务名称
	private String pflj=""; //皮肤文件所在路径
	
	public UserInfor()
	{
		ygId=0;
		ygZh="";
		ygXm="";
		ygBm=0;
		// ygZw is a String, yet it starts as "0" rather than empty, unlike the other string
		// fields.
		ygZw="0";
		ygMm="";
	}

	public String getBKFWLM() {
		return bkfwlm;
	}
	public String getBMMC() {
		return bmmc;
	}
	public int getIsAdmin() {
		return isAdmin;
	}
	public String getPFLJ() {
		return pflj;
	}
	public int getYGBM() {
		return ygBm;
	}
	public int getYGID() {
		return ygId;
	}
	public String getYGMM() {
		return ygMm;
	}
	public String getYGXM() {
		return ygXm;
	}
	public String getYGZH() {
		return ygZh;
	}
	public int getYGZT() {
		return ygZt;
	}
	public String getYGZW() {
		return ygZw;
	}
	public String getZWMC() {
		return zwmc;
	}
	public void setBKFWLM(String BKFWLM) {
		bkfwlm = BKFWLM;
	}
	public void setBMMC(String BMMC) {
		bmmc = BMMC;
	}
	public void setIsAdmin(int isAdmin) {
		this.isAdmin = isAdmin;
	}
	public void setPFLJ(String PFLJ) {
		pflj = PFLJ;
	}
	public void setYGBM(int YGBM) {
		ygBm = YGBM;
	}
	public void setYGID(int YGID) {
		ygId = YGID;
	}
	public void setYGMM(String YGMM) {
		ygMm = YGMM;
	}
	public void setYGXM(String YGXM) {
		ygXm = YGXM;
	}
	public void setYGZH(String YGZH) {
		ygZh = YGZH;
	}
	public void setYGZT(int YGZT) {
		ygZt = YGZT;
	}
	public void setYGZW(String YGZW) {
		ygZw = YGZW;
	}
	public void setZWMC(String ZWMC) {
		zwmc = ZWMC;
	}
}

/*
 * Carries the values of one handling record between the code that fills it and the code that reads
 * it, as a plain mutable bean with one getter and one setter per field. The fields are
 * package-private, so classes in com.norbefen.flow can also read and write them directly, without
 * going through the accessors. Nothing is validated, derived or synchronized.
 */
package com.norbefen.flow;

/*
 * 代办信息JavaBean
 */
public class TransactInfor {

	/**
	 * Every field starts at 0 or an empty string, so a getter on a fresh object returns these
	 * defaults. A String getter returns null only if its setter was given null.
	 */
	int BLID = 0; // 主键
	int BLXXID = 0;// 消息ID
	int BLRY = 0;// 办理人员
	String BLRYXM = ""; // 办理人员姓名
	/**
	 * BLKS and BLJS hold times as plain strings, and nothing here parses them or checks their
	 * format.
	 */
	String BLKS = "";// 提交时间
	int BLQX = 0; //办理期限
	String BLJS = "";// 办理结束时间
	String BLLX = "";// 办理类型
	String BLSM = ""; // 办理说明
	int BLGRZT = 0; // 办理个人状态
	int BLZT = 0; // 办理状态
	String BLFZ = "";// 办理份转
	int BLQQ = 0; // 办理取回
	String BLYJ = "";// 办理意见
	/**
	 * BLSYRS and BLZRS are set independently; nothing keeps BLSYRS at or below BLZRS.
	 */
	int BLSYRS = 0;// 剩余人数
	String SWLB = "";
	String XXBM = "";
	int BLLCID = 0;
	int BLJDID = 0;
	int BLZRS = 0; // 总人数
	int ISDRAFT = 0; // 是否耽搁件
	int BLYD = 0;//办理移动
	
	/**
	 * Setters store the given value as is, including null strings or negative numbers, and getters
	 * return the stored value unchanged.
	 */
	public String getBLFZ() {
		return BLFZ;
	}
	public int getBLGRZT() {
		return BLGRZT;
	}
	public int getBLID() {
		return BLID;
	}
	public int getBLJDID() {
		return BLJDID;
	}
	public String getBLJS() {
		return BLJS;
	}
	public String getBLKS() {
		return BLKS;
	}
	public int getBLLCID() {
		return BLLCID;
	}
	public String getBLLX() {
		return BLLX;
	}
	public int getBLQQ() {
		return BLQQ;
	}
	public int getBLQX() {
		return BLQX;
	}
	public int getBLRY() {
		return BLRY;
	}
	public String getBLRYXM() {
		return BLRYXM;
	}
	public String getBLSM() {
		return BLSM;
	}
	public int getBLSYRS() {
		return BLSYRS;
	}
	public int getBLXXID() {
		return BLXXID;
	}
	public String getBLYJ() {
		return BLYJ;
	}
	public int getBLZRS() {
		return BLZRS;
	}
	public int getBLZT() {
		return BLZT;
	}
	public int getISDRAFT() {
		return ISDRAFT;
	}
	public String getSWLB() {
		return SWLB;
	}
	public String getXXBM() {
		return XXBM;
	}
	public void setBLFZ(String blfz) {
		BLFZ = blfz;
	}
	public void setBLGRZT(int blgrzt) {
		BLGRZT = blgrzt;
	}
	public void setBLID(int blid) {
		BLID = blid;
	}
	public void setBLJDID(int jdid) {
		BLJDID = jdid;
	}
	public void setBLJS(String  bljs) {
		BLJS = bljs;
	}
	public void setBLKS(String blks) {
		BLKS = blks;
	}
	public void setBLLCID(int lcid) {
		BLLCID = lcid;
	}
	public void setBLLX(String bllx) {
		BLLX = bllx;
	}
	public void setBLQQ(int blqq) {
		BLQQ = blqq;
	}
	public void setBLQX(int blqx) {
		BLQX = blqx;
	}
	public void setBLRY(int blry) {
		BLRY = blry;
	}
	public void setBLRYXM(String blryxm) {
		BLRYXM = blryxm;
	}
	public void setBLSM(String blsm) {
		BLSM = blsm;
	}
	public void setBLSYRS(int blsyrs) {
		BLSYRS = blsyrs;
	}
	public void setBLXXID(int blxxid) {
		BLXXID = blxxid;
	}
	public void setBLYJ(String blyj) {
		BLYJ = blyj;
	}
	public void setBLZRS(int blzrs) {
		BLZRS = blzrs;
	}
	public void setBLZT(int blzt) {
		BLZT = blzt;
	}
	public void setISDRAFT(int isdraft) {
		ISDRAFT = isdraft;
	}
	public void setSWLB(String swlb) {
		SWLB = swlb;
	}
	public void setXXBM(String xxbm) {
		XXBM = xxbm;
	}
	/**
	 * The BLYD pair sits apart from the others but behaves the same way.
	 */
	public int getBLYD() {
		return BLYD;
	}
	public void setBLYD(int blyd) {
		BLYD = blyd;
	}
}

/*
 * Holds one CRMJIPIN_FWXX row as plain fields with getters and setters and no checks of its own.
 * FWXX fills it column by column in getInfor and getList, passing every text column through
 * Convert.toUnicode and reading the two int columns with getInt. Until a setter runs, text fields
 * are null and int fields are 0.
 */
package com.norbefen.crm;

public class FWXXInfo {
	//服务信息的信息的字段定义
	private int xxid = 0;
	private String xxbh = null;
	private String xxfwlx = null;
	private String xxxgkh = null;
	private String xxfwxm = null;
	private String xxfzr = null;
	private String xxksrq = null;
	private String xxjsrq = null;
	private String xxwc = null;
	private String xxbz = null;
	/**
	 * Set from getInt(11), so a database NULL ends up here as 0, the same value as a field that
	 * was never set.
	 */
	private int xxry = 0;
	private String xxrq = null;

/*-----------------------------------------------------------
	构造函数
------------------------------------------------------------*/
	public FWXXInfo() {
	}

	/*-----------------------------------------------------------
	字段的Get函数
	------------------------------------------------------------*/
	public int getXXID() {
		// Getters return the stored values directly; any of the String ones can return null.
		return xxid;
	}
	public String getXXBH() {
		return xxbh;
	}
	public String getXXFWLX() {
		return xxfwlx;
	}
	public String getXXXGKH() {
		return xxxgkh;
	}
	public String getXXFWXM() {
		return xxfwxm;
	}
	public String getXXFZR() {
		return xxfzr;
	}
	public String getXXKSRQ() {
		return xxksrq;
	}
	public String getXXJSRQ() {
		return xxjsrq;
	}
	public String getXXWC() {
		return xxwc;
	}
	public String getXXBZ() {
		return xxbz;
	}
	public int getXXRY() {
		return xxry;
	}
	public String getXXRQ() {
		return xxrq;
	}
	/*-----------------------------------------------------------
	字段的Set函数
	------------------------------------------------------------*/
	public void setXXID(int XXID) {
		this.xxid = XXID;
	}
	public void setXXBH(String XXBH) {
		this.xxbh = XXBH;
	}
	public void setXXFWLX(String XXFWLX) {
		this.xxfwlx = XXFWLX;
	}
	public void setXXXGKH(String XXXGKH) {
		this.xxxgkh = XXXGKH;
	}
	public void setXXFWXM(String XXFWXM) {
		this.xxfwxm = XXFWXM;
	}
	public void setXXFZR(String XXFZR) {
		this.xxfzr = XXFZR;
	}
	public void setXXKSRQ(String XXKSRQ) {
		this.xxksrq = XXKSRQ;
	}
	public void setXXJSRQ(String XXJSRQ) {
		this.xxjsrq = XXJSRQ;
	}
	public void setXXWC(String XXWC) {
		this.xxwc = XXWC;
	}
	public void setXXBZ(String XXBZ) {
		this.xxbz = XXBZ;
	}
	public void setXXRY(int XXRY) {
		this.xxry = XXRY;
	}
	public void setXXRQ(String XXRQ) {
		// Setters store the value as given, null included, with no conversion or range check.
		this.xxrq = XXRQ;
	}
}

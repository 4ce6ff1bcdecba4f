/*
 * Holds one row of CRMJIPIN_KHLX as KHLX reads it, with one private field per column and a getter
 * and setter for each, named after the column. KHLX fills it through the setters in column order,
 * and the getters return the values unchanged. LXID, LXTXTS and LXRY are int and start at 0, so an
 * unset value cannot be told apart from a stored 0. The other fields are String and stay null
 * until they are set.
 */
package com.norbefen.crm;

public class KHLXInfo {
	/**
	 * The key. KHLX.add takes it from KeyGenerator, and the read methods copy it from column 1.
	 */
	private int lxid = 0;
	private String lxbh = null;
	/**
	 * Unlike the other text fields, this one receives column 3 without Convert.toUnicode.
	 */
	private String lxkh = null;
	private String lxbm = null;
	private String lxzw = null;
	private String lxmc = null;
	private String lxcw = null;
	private String lxzy = null;
	private String lxbgdh = null;
	private String lxyddh = null;
	private String lxyj = null;
	private String lxqt = null;
	private String lxsr = null;
	private String lxtx = null;
	/**
	 * Filled with ResultSet.getInt, so an SQL NULL in column 15 arrives here as 0, and the same
	 * holds for lxry from column 17.
	 */
	private int lxtxts = 0;
	private String lxbz = null;
	private int lxry = 0;
	private String lxryxm = null;
	private String lxrq = null;

	// 属性读取函数
	/**
	 * 获取属性值
	 */
	public int getLXID() {
		return (lxid);
	}

	public String getLXBH() {
		return (lxbh);
	}

	public String getLXKH() {
		return (lxkh);
	}

	public String getLXBM() {
		return (lxbm);
	}

	public String getLXZW() {
		return (lxzw);
	}

	public String getLXMC() {
		return (lxmc);
	}

	public String getLXCW() {
		return (lxcw);
	}

	public String getLXZY() {
		return (lxzy);
	}

	public String getLXBGDH() {
		return (lxbgdh);
	}

	public String getLXYDDH() {
		return (lxyddh);
	}

	public String getLXYJ() {
		return (lxyj);
	}

	public String getLXQT() {
		return (lxqt);
	}

	public String getLXSR() {
		return (lxsr);
	}

	public String getLXTX() {
		return (lxtx);
	}

	public int getLXTXTS() {
		return (lxtxts);
	}

	public String getLXBZ() {
		return (lxbz);
	}

	public int getLXRY() {
		return (lxry);
	}

	public String getLXRYXM() {
		return (lxryxm);
	}

	public String getLXRQ() {
		return (lxrq);
	}

	// 属性设置函数
	/**
	 * 设置属性值
	 */
	public void setLXID(int LXID) {
		// The setters only store the value: no range check, trimming or null check is done here,
		// so KHLX's conversions are the only processing applied.
		lxid = LXID;
	}

	public void setLXBH(String LXBH) {
		lxbh = LXBH;
	}

	public void setLXKH(String LXKH) {
		lxkh = LXKH;
	}

	public void setLXBM(String LXBM) {
		lxbm = LXBM;
	}

	public void setLXZW(String LXZW) {
		lxzw = LXZW;
	}

	public void setLXMC(String LXMC) {
		lxmc = LXMC;
	}

	public void setLXCW(String LXCW) {
		lxcw = LXCW;
	}

	public void setLXZY(String LXZY) {
		lxzy = LXZY;
	}

	public void setLXBGDH(String LXBGDH) {
		lxbgdh = LXBGDH;
	}

	public void setLXYDDH(String LXYDDH) {
		lxyddh = LXYDDH;
	}

	public void setLXYJ(String LXYJ) {
		lxyj = LXYJ;
	}

	public void setLXQT(String LXQT) {
		lxqt = LXQT;
	}

	public void setLXSR(String LXSR) {
		lxsr = LXSR;
	}

	public void setLXTX(String LXTX) {
		lxtx = LXTX;
	}

	public void setLXTXTS(int LXTXTS) {
		lxtxts = LXTXTS;
	}

	public void setLXBZ(String LXBZ) {
		lxbz = LXBZ;
	}

	public void setLXRY(int LXRY) {
		lxry = LXRY;
	}

	public void setLXRYXM(String LXRYXM) {
		lxryxm = LXRYXM;
	}

	public void setLXRQ(String LXRQ) {
		lxrq = LXRQ;
	}
}

/*
 * Holds seventeen values, one private field each, with a getter and setter that store and return
 * the value unchanged. KHID, KHFZ and KHRY are int and start at 0. The other fields are String and
 * stay null until set, so a null from a getter means its setter was never called or was given
 * null.
 */
package com.norbefen.crm;

public class KHZLInfo {
	/**
	 * Ints default to 0, so a 0 here may mean either that the value was never set or that it was
	 * set to 0.
	 */
	private int khid = 0;
	private String khbh = null;
	private int khfz = 0;
	private String khmc = null;
	private String khsx = null;
	private String khdh = null;
	private String khcz = null;
	private String khdz = null;
	private String khyb = null;
	private String khwz = null;
	private String khyj = null;
	private String khgx = null;
	private String khbz = null;
	private int khry = 0;
	private String khryxm = null;
	private String khrq = null;
	private String khds = null;

	// 属性读取函数
	/**
	 * 获取属性值
	 */
	public int getKHID() {
		return (khid);
	}

	public String getKHBH() {
		return (khbh);
	}

	public int getKHFZ() {
		return (khfz);
	}

	public String getKHMC() {
		return (khmc);
	}

	public String getKHSX() {
		return (khsx);
	}

	public String getKHDH() {
		return (khdh);
	}

	public String getKHCZ() {
		return (khcz);
	}

	public String getKHDZ() {
		return (khdz);
	}

	public String getKHYB() {
		return (khyb);
	}

	public String getKHWZ() {
		return (khwz);
	}

	public String getKHYJ() {
		return (khyj);
	}

	public String getKHGX() {
		return (khgx);
	}

	public String getKHBZ() {
		return (khbz);
	}

	public int getKHRY() {
		return (khry);
	}

	public String getKHRYXM() {
		return (khryxm);
	}

	public String getKHRQ() {
		return (khrq);
	}

	public String getKHDS() {
		return (khds);
	}

	// 属性设置函数
	/**
	 * 设置属性值
	 */
	public void setKHID(int KHID) {
		// The setters accept any value, including negative ints and null strings, because nothing
		// is validated in this class.
		khid = KHID;
	}

	public void setKHBH(String KHBH) {
		khbh = KHBH;
	}

	public void setKHFZ(int KHFZ) {
		khfz = KHFZ;
	}

	public void setKHMC(String KHMC) {
		khmc = KHMC;
	}

	public void setKHSX(String KHSX) {
		khsx = KHSX;
	}

	public void setKHDH(String KHDH) {
		khdh = KHDH;
	}

	public void setKHCZ(String KHCZ) {
		khcz = KHCZ;
	}

	public void setKHDZ(String KHDZ) {
		khdz = KHDZ;
	}

	public void setKHYB(String KHYB) {
		khyb = KHYB;
	}

	public void setKHWZ(String KHWZ) {
		khwz = KHWZ;
	}

	public void setKHYJ(String KHYJ) {
		khyj = KHYJ;
	}

	public void setKHGX(String KHGX) {
		khgx = KHGX;
	}

	public void setKHBZ(String KHBZ) {
		khbz = KHBZ;
	}

	public void setKHRY(int KHRY) {
		khry = KHRY;
	}

	public void setKHRYXM(String KHRYXM) {
		khryxm = KHRYXM;
	}

	public void setKHRQ(String KHRQ) {
		khrq = KHRQ;
	}

	public void setKHDS(String KHDS) {
		// Like the other setters, this replaces the stored value, so calling it again keeps only
		// the newest value.
		khds = KHDS;
	}
}

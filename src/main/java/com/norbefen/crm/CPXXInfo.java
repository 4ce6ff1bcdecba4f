/*
 * Holds one CPXX row as 17 private fields with a getter and setter each. CPXX creates it and fills
 * it column by column in fieldList order, and callers read it back through the getters. The
 * setters store values without checks, so any int or null String is accepted.
 */
package com.norbefen.crm;

/**
 * 产品信息信息类
 */

public class CPXXInfo {
	/**
	 * Integer fields start at 0 and String fields at null, so a field never set reads as 0 or null
	 * rather than failing.
	 */
	private int cpid = 0;
	private String cpbh = null;
	private String cpmc = null;
	private int cpfl = 0;
	private String cpxh = null;
	private String cpcd = null;
	private String cpdw = null;
	private int cpcb = 0;
	private String cpxs = null;
	private String cpgys = null;
	private String cpzzs = null;
	private String cptz = null;
	private String cpsm = null;
	/**
	 * CPXX.updateColumn_CPKC changes this column in the table only; an object already read keeps
	 * its old value until it is loaded again.
	 */
	private int cpkc = 0;
	private int cpkcsx = 0;
	private int cpkcxx = 0;
	private String cpbj = null;

	public int getCPID() {
		return this.cpid;
	}

	public String getCPBH() {
		return this.cpbh;
	}

	public String getCPMC() {
		return this.cpmc;
	}

	public int getCPFL() {
		return this.cpfl;
	}

	public String getCPXH() {
		return this.cpxh;
	}

	public String getCPCD() {
		return this.cpcd;
	}

	public String getCPDW() {
		return this.cpdw;
	}

	public int getCPCB() {
		return this.cpcb;
	}

	public String getCPXS() {
		return this.cpxs;
	}

	public String getCPGYS() {
		return this.cpgys;
	}

	public String getCPZZS() {
		return this.cpzzs;
	}

	public String getCPTZ() {
		return this.cptz;
	}

	public String getCPSM() {
		return this.cpsm;
	}

	public int getCPKC() {
		return this.cpkc;
	}

	public int getCPKCSX() {
		return this.cpkcsx;
	}

	public int getCPKCXX() {
		return this.cpkcxx;
	}

	public String getCPBJ() {
		return this.cpbj;
	}

	public void setCPID(int CPID) {
		this.cpid = CPID;
	}

	public void setCPBH(String CPBH) {
		this.cpbh = CPBH;
	}

	public void setCPMC(String CPMC) {
		this.cpmc = CPMC;
	}

	public void setCPFL(int CPFL) {
		this.cpfl = CPFL;
	}

	public void setCPXH(String CPXH) {
		this.cpxh = CPXH;
	}

	public void setCPCD(String CPCD) {
		this.cpcd = CPCD;
	}

	public void setCPDW(String CPDW) {
		this.cpdw = CPDW;
	}

	public void setCPCB(int CPCB) {
		this.cpcb = CPCB;
	}

	public void setCPXS(String CPXS) {
		this.cpxs = CPXS;
	}

	public void setCPGYS(String CPGYS) {
		this.cpgys = CPGYS;
	}

	public void setCPZZS(String CPZZS) {
		this.cpzzs = CPZZS;
	}

	public void setCPTZ(String CPTZ) {
		this.cptz = CPTZ;
	}

	public void setCPSM(String CPSM) {
		this.cpsm = CPSM;
	}

	public void setCPKC(int CPKC) {
		this.cpkc = CPKC;
	}

	public void setCPKCSX(int CPKCSX) {
		this.cpkcsx = CPKCSX;
	}

	public void setCPKCXX(int CPKCXX) {
		this.cpkcxx = CPKCXX;
	}

	public void setCPBJ(String CPBJ) {
		this.cpbj = CPBJ;
	}

}

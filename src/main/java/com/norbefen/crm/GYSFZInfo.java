/*
 * Holds one CRMJIPIN_GYSFZ row, the int key FZID and the text FZMC, which GYSFZ fills from columns
 * 1 and 2; until it is set, FZID is 0 and FZMC is null.
 */
package com.norbefen.crm;

public class GYSFZInfo {
	//供应商分组信息的信息的字段定义
	private int fzid = 0;
	private String fzmc = null;

	/*-----------------------------------------------------------
	构造函数
	------------------------------------------------------------*/
	public GYSFZInfo() {
	}

	/*-----------------------------------------------------------
	字段的Get函数
	------------------------------------------------------------*/
	public int getFZID() {
		return fzid;
	}
	public String getFZMC() {
		return fzmc;
	}
	/*-----------------------------------------------------------
	字段的Set函数
	------------------------------------------------------------*/
	public void setFZID(int FZID) {
		this.fzid = FZID;
	}
	public void setFZMC(String FZMC) {
		this.fzmc = FZMC;
	}
}

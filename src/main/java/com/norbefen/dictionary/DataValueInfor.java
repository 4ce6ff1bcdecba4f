/*
 * Holds one record of JLID, JLMC, JLSM, JLMR and JLSS as plain get/set properties, with numbers
 * starting at 0 and strings empty, so no getter returns null unless a setter stored one.
 */
package com.norbefen.dictionary;

public class DataValueInfor {  
	int JLID = 0;
	String JLMC = "";
	String JLSM = "";
	int JLMR = 0;
	int JLSS = 0;
	
	public DataValueInfor(){
	}
	
	//取对应的属性值
	public int getJLID(){ return this.JLID; }
	public String getJLMC(){ return this.JLMC; }
	public int getJLMR(){ return this.JLMR; }
	public String getJLSM(){ return this.JLSM; }
	public int getJLSS(){ return this.JLSS; }
	
	//设定对应的属性值
	public void setJLID(int JLID){ this.JLID = JLID; }
	public void setJLMC(String JLMC){ this.JLMC = JLMC; }
	public void setJLMR(int JLMR){ this.JLMR = JLMR; }
	public void setJLSM(String JLSM){ this.JLSM = JLSM; }
	public void setJLSS(int JLSS){ this.JLSS = JLSS; }
    
}

/*
 * Holds one LC_BLLX row as filled by Name: BLLXID plus the BLLXMC, BLLXSM and SWLB strings, which
 * start empty rather than null until a setter runs.
 */
package com.norbefen.flow;

public class NameInfor {  
	int BLLXID = 0;
	String BLLXMC = "";
	String BLLXSM = "";
	String SWLB = "";
	
	public NameInfor(){
	}
	
	//取对应的属性值
	public int getBLLXID(){ return this.BLLXID; }
	public String getBLLXMC(){ return this.BLLXMC; }
	public String getBLLXSM(){ return this.BLLXSM; }
	public String getSWLB(){ return this.SWLB; }
	
	//设定对应的属性值
	public void setBLLXID(int BLLXID){ this.BLLXID = BLLXID; }
	public void setBLLXMC(String BLLXMC){ this.BLLXMC = BLLXMC; }
	public void setBLLXSM(String BLLXSM){ this.BLLXSM = BLLXSM; }
	public void setSWLB(String SWLB){ this.SWLB = SWLB; }
}

/*
 * Holds one LC_MBJD row as filled by Node, with one property per column and plain getters and
 * setters that do no checks. Integers start at 0 and strings empty, so a field Node does not set
 * reads as 0 or empty.
 */
package com.norbefen.flow;

public class NodeInfor {  
	int JDID = 0;   		//：流程节点的标识号
	int JDMB = 0;
	String JDLXMC = "";
	String JDMC = "";
	String JDSM = "";
	int JDBLQX = 0;
	/**
	 * Node reads it through Convert.toZeroStr, and getNodeUserID places it directly inside a SQL
	 * IN list of YGID values.
	 */
	String JDBLRY = "";
	String JDBLSM = "";
	/**
	 * Node.add, delete and change shift or swap this value among rows sharing the same JDMB.
	 */
	int JDSX = 0;   		//在同级中的顺序
	int JDHQ = 0;
	String SWLB = "";
	int JSBM = 0;   		//： 角色标 志
	int JSID = 0;   		//  角色ID
	int ZWBM = 0;   		//： 职位标志
	int ZWID = 0;   		//  职位ID
	/**
	 * getNodeUserID adds the current user's parent only when this equals 1.
	 */
	int SJLD = 0;   		//： 上级领导
	
	public NodeInfor(){
	}
	
	//取对应的属性值
	public int getJDBLQX(){ return this.JDBLQX; }
	public String getJDBLRY(){ return this.JDBLRY; }
	public String getJDBLSM(){ return this.JDBLSM; }
	public int getJDHQ(){ return this.JDHQ; }
	public int getJDID(){ return this.JDID; }
	public String getJDLXMC(){ return this.JDLXMC; }
	public int getJDMB(){ return this.JDMB; }
	public String getJDMC(){ return this.JDMC; }
	public String getJDSM(){ return this.JDSM; }
	public int getJDSX(){ return this.JDSX; }
	public int getJSBM(){ return this.JSBM; }
	public int getJSID(){ return this.JSID; }
	public int getSJLD(){ return this.SJLD; }
	public String getSWLB(){ return this.SWLB; }
	public int getZWBM(){ return this.ZWBM; }
	public int getZWID(){ return this.ZWID; }
	
	//设定对应的属性值
	public void setJDBLQX(int JDBLQX){ this.JDBLQX = JDBLQX; }
	public void setJDBLRY(String JDBLRY){ this.JDBLRY = JDBLRY; }
	public void setJDBLSM(String JDBLSM){ this.JDBLSM = JDBLSM; }
	public void setJDHQ(int JDHQ){ this.JDHQ = JDHQ; }
	public void setJDID(int JDID){ this.JDID = JDID; }
	public void setJDLXMC(String JDLXMC){ this.JDLXMC = JDLXMC; }
	public void setJDMB(int JDMB){ this.JDMB = JDMB; }
	public void setJDMC(String JDMC){ this.JDMC = JDMC; }
	public void setJDSM(String JDSM){ this.JDSM = JDSM; }
	public void setJDSX(int JDSX){ this.JDSX = JDSX; }
	public void setJSBM(int JSBM){ this.JSBM = JSBM; }
	public void setJSID(int JSID){ this.JSID = JSID; }
	public void setSJLD(int SJLD){ this.SJLD = SJLD; }
	public void setSWLB(String SWLB){ this.SWLB = SWLB; }
	public void setZWBM(int ZWBM){ this.ZWBM = ZWBM; }
	public void setZWID(int ZWID){ this.ZWID = ZWID; }
}

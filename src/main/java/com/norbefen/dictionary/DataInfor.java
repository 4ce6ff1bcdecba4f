/*
 * Plain holder for one XT_SJCD row, filled by Data and read by DataValue: three int and five
 * string fields, each with a getter and setter that store values unchanged. Strings start as empty
 * strings and ints as zero, so DataValue's equals("") checks on the three linked-table fields see
 * empty values, not null, on an unfilled object.
 */
package com.norbefen.dictionary;

public class DataInfor
{
	int 	CDID=0;			// 序列号
	String 	CDMC="";		// 名称
	String 	CDSM="";		// 说明
	int 	CDLM=0;			// 层级码
	String 	CDGLBM="";		// 关联表名
	String 	CDGLZD="";		// 关联字段
	String 	CDGLSM="";		// 关联说明
	int 	CDLX=0;			// 类型

	public String getCDGLBM()
	{
		return CDGLBM;
	}
	public String getCDGLSM()
	{
		return CDGLSM;
	}
	public String getCDGLZD()
	{
		return CDGLZD;
	}
	public int getCDID()
	{
		return CDID;
	}
	public int getCDLM()
	{
		return CDLM;
	}
	public int getCDLX()
	{
		return CDLX;
	}
	public String getCDMC()
	{
		return CDMC;
	}
	public String getCDSM()
	{
		return CDSM;
	}
	public void setCDGLBM(String CDGLBM)
	{
		this.CDGLBM = CDGLBM;
	}
	public void setCDGLSM(String CDGLSM)
	{
		this.CDGLSM = CDGLSM;
	}
	public void setCDGLZD(String CDGLZD)
	{
		this.CDGLZD = CDGLZD;
	}
	public void setCDID(int CDID)
	{
		this.CDID = CDID;
	}
	public void setCDLM(int CDLM)
	{
		this.CDLM = CDLM;
	}
	public void setCDLX(int CDLX)
	{
		this.CDLX = CDLX;
	}
	public void setCDMC(String CDMC)
	{
		this.CDMC = CDMC;
	}
	public void setCDSM(String CDSM)
	{
		this.CDSM = CDSM;
	}
}

/*
 * A plain mutable holder for the metadata of one field, with twenty properties and a public getter
 * and setter for each. The properties are a name, a description, a type and a rule as strings, two
 * lengths, a set of display, edit, list and comparison settings as ints, and three strings for a
 * related table and its fields. Nothing here reads or checks the values; callers fill an instance
 * through the setters and read it back.
 */
package com.norbefen.property;

/**
 * 字段属性
 */
public class FieldInfor
{

	/**
	 * Fields have package access, so other classes in this package can read or write them directly
	 * and bypass the accessors. Ints start at 0 and strings at "", so a getter returns null only
	 * after a setter has stored null.
	 */
	int ZDID = 0; // 字段ID
	String ZDSM = ""; // 字段说明
	String ZDMC = ""; // 字段名称
	String ZDLX = ""; // 字段类型
	int ZDCD = 0; // 字段长度
	int ZDKK = 0;
	int ZDSX = 0; // 是否显示
	/**
	 * Kept separately from ZDCD, and no code here ties the two lengths together.
	 */
	int ZDSJCD = 0; // 数据库中字段长度
	int ZDBJ = 0; // 是否必填
	int ZDBJKJ = 0; // 是否编辑框
	int ZDBJXS = 0; // 比较显示
	int ZDBJSX = 0; // 比较排序
	int ZDLB = 0; // 是否列表
	int ZDLBKD = 0; // 列表宽度
	int ZDLBSX = 0; // 列表显示
	int ZDLBCX = 0; // 列表查询
	/**
	 * These three relation strings are stored independently, and nothing checks that they are set
	 * together.
	 */
	String ZDGLBM = ""; // 关联表名
	String ZDGLZD = ""; // 关联字段
	String ZDGLMC = ""; // 关联字段名称
	String ZDGZ = ""; // 规则

	/**
	 * Leaves every property at its default. An instance gets its values only through the setters.
	 */
	public FieldInfor()
	{

	}

	public int getZDBJ()
	{
		return ZDBJ;
	}

	public int getZDBJKJ()
	{
		return ZDBJKJ;
	}

	public int getZDBJSX()
	{
		return ZDBJSX;
	}

	public int getZDBJXS()
	{
		return ZDBJXS;
	}

	public int getZDCD()
	{
		return ZDCD;
	}

	public String getZDGLBM()
	{
		return ZDGLBM;
	}

	public String getZDGLMC()
	{
		return ZDGLMC;
	}

	public String getZDGLZD()
	{
		return ZDGLZD;
	}

	public String getZDGZ()
	{
		return ZDGZ;
	}

	public int getZDID()
	{
		return ZDID;
	}

	public int getZDKK()
	{
		return ZDKK;
	}

	public int getZDLB()
	{
		return ZDLB;
	}

	public int getZDLBCX()
	{
		return ZDLBCX;
	}

	public int getZDLBKD()
	{
		return ZDLBKD;
	}

	public int getZDLBSX()
	{
		return ZDLBSX;
	}

	public String getZDLX()
	{
		return ZDLX;
	}

	public String getZDMC()
	{
		return ZDMC;
	}

	public int getZDSJCD()
	{
		return ZDSJCD;
	}

	public String getZDSM()
	{
		return ZDSM;
	}

	public int getZDSX()
	{
		return ZDSX;
	}

	/**
	 * Setters store the value as given: the flag-like ints accept any int, not only 0 or 1.
	 */
	public void setZDBJ(int ZDBJ)
	{
		this.ZDBJ = ZDBJ;
	}

	public void setZDBJKJ(int ZDBJKJ)
	{
		this.ZDBJKJ = ZDBJKJ;
	}

	public void setZDBJSX(int ZDBJSX)
	{
		this.ZDBJSX = ZDBJSX;
	}

	public void setZDBJXS(int ZDBJXS)
	{
		this.ZDBJXS = ZDBJXS;
	}

	public void setZDCD(int ZDCD)
	{
		this.ZDCD = ZDCD;
	}

	public void setZDGLBM(String ZDGLBM)
	{
		this.ZDGLBM = ZDGLBM;
	}

	public void setZDGLMC(String ZDGLMC)
	{
		this.ZDGLMC = ZDGLMC;
	}

	public void setZDGLZD(String ZDGLZD)
	{
		this.ZDGLZD = ZDGLZD;
	}

	public void setZDGZ(String ZDGZ)
	{
		this.ZDGZ = ZDGZ;
	}

	public void setZDID(int ZDID)
	{
		this.ZDID = ZDID;
	}

	public void setZDKK(int ZDKK)
	{
		this.ZDKK = ZDKK;
	}

	public void setZDLB(int ZDLB)
	{
		this.ZDLB = ZDLB;
	}

	public void setZDLBCX(int ZDLBCX)
	{
		this.ZDLBCX = ZDLBCX;
	}

	public void setZDLBKD(int ZDLBKD)
	{
		this.ZDLBKD = ZDLBKD;
	}

	public void setZDLBSX(int ZDLBSX)
	{
		this.ZDLBSX = ZDLBSX;
	}

	public void setZDLX(String ZDLX)
	{
		this.ZDLX = ZDLX;
	}

	public void setZDMC(String ZDMC)
	{
		this.ZDMC = ZDMC;
	}

	public void setZDSJCD(int ZDSJCD)
	{
		this.ZDSJCD = ZDSJCD;
	}

	public void setZDSM(String ZDSM)
	{
		this.ZDSM = ZDSM;
	}

	public void setZDSX(int ZDSX)
	{
		this.ZDSX = ZDSX;
	}
}

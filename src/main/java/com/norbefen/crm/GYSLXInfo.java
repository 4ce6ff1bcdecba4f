/*
 * Holds one row of CRMJIPIN_GYSLX as nineteen properties, each with one getter and one setter and
 * no checks or conversion. GYSLX fills it setter by setter in column order, so int properties stay
 * 0 and text properties stay null until set.
 */
package com.norbefen.crm;

public class GYSLXInfo   
{

	/**  联系ID */
	private int	glxid=0;
	/**  联系编号 */
	private String	glxbh=null;
	/**  联系客户 */
	private String	glxkh=null;
	/**  联系部门 */
	private String	glxbm=null;
	/**  联系职务 */
	private String	glxzw=null;
	/**  联系名称 */
	private String	glxmc=null;
	/**  联系抄报 */
	private String	glxcw=null;
	/**  联系主页 */
	private String	glxzy=null;

	/**  联系办公电话 */
	private String  glxbgdh=null;
	/**  联系移动电话 */
	private String  glxyddh=null;
	/**  联系Email */
	private String	glxyj=null;
	/**  联系其它联系方式 */
	private String	glxqt=null;
	/**  联系身份标识 */
	private String	glxsr=null;
	/**  联系通讯地址 */
	private String	glxtx=null;
	/**  联系提醒天数 */
	private int	glxtxts=0;
	/**  联系备注 */
	private String	glxbz=null;
	/**  联系人员编号 */
	private int	glxry=0;
	/**  联系所属人员 */
	private String	glxryxm=null;
	/**  联系添加日期 */
	private String	glxrq=null;

	/**
	 * Getters return the stored value unchanged; text read by GYSLX has already passed through
	 * Convert.toUnicode, except GLXKH.
	 */
	public int getGLXID()
	{
		return glxid;
	}
	public String getGLXBH()
	{
		return glxbh;
	}
	/**
	 * Holds column 3 exactly as the result set returned it, since GYSLX sets it without
	 * Convert.toUnicode.
	 */
	public String getGLXKH()
	{
		return glxkh;
	}
	public String getGLXBM()
	{
		return glxbm;
	}
	public String getGLXZW()
	{
		return glxzw;
	}
	public String getGLXMC()
	{
		return glxmc;
	}
	public String getGLXCW()
	{
		return glxcw;
	}
	public String getGLXZY()
	{
		return glxzy;
	}
	public String getGLXBGDH()
	{
		return glxbgdh;
	}
	public String getGLXYDDH()
	{
		return glxyddh;
	}
	public String getGLXYJ()
	{
		return glxyj;
	}
	public String getGLXQT()
	{
		return glxqt;
	}
	public String getGLXSR()
	{
		return glxsr;
	}
	public String getGLXTX()
	{
		return glxtx;
	}
	/**
	 * A SQL NULL reaches this and the other int properties as 0, because GYSLX reads them with
	 * getInt, so 0 cannot be told apart from a missing value.
	 */
	public int getGLXTXTS()
	{
		return glxtxts;
	}
	public String getGLXBZ()
	{
		return glxbz;
	}
	public int getGLXRY()
	{
		return glxry;
	}
	public String getGLXRYXM()
	{
		return glxryxm;
	}
	public String getGLXRQ()
	{
		return glxrq;
	}
	/**
	 * Setters accept any value, including null or negative numbers, and overwrite the field
	 * without checking it.
	 */
	public void setGLXID(int GLXID)
	{
		this.glxid=GLXID;
	}

	public void setGLXBH(String GLXBH)
	{
		this.glxbh=GLXBH;
	}

	public void setGLXKH(String GLXKH)
	{
		this.glxkh=GLXKH;
	}

	public void setGLXBM(String GLXBM)
	{
		this.glxbm=GLXBM;
	}

	public void setGLXZW(String GLXZW)
	{
		this.glxzw=GLXZW;
	}

	public void setGLXMC(String GLXMC)
	{
		this.glxmc=GLXMC;
	}

	public void setGLXCW(String GLXCW)
	{
		this.glxcw=GLXCW;
	}

	public void setGLXZY(String GLXZY)
	{
		this.glxzy=GLXZY;
	}

	public void setGLXBGDH(String GLXBGDH)
	{
		this.glxbgdh=GLXBGDH;
	}

	public void setGLXYDDH(String GLXYDDH)
	{
		this.glxyddh=GLXYDDH;
	}

	public void setGLXYJ(String GLXYJ)
	{
		this.glxyj=GLXYJ;
	}

	public void setGLXQT(String GLXQT)
	{
		this.glxqt=GLXQT;
	}

	public void setGLXSR(String GLXSR)
	{
		this.glxsr=GLXSR;
	}

	public void setGLXTX(String GLXTX)
	{
		this.glxtx=GLXTX;
	}

	public void setGLXTXTS(int GLXTXTS)
	{
		this.glxtxts=GLXTXTS;
	}

	public void setGLXBZ(String GLXBZ)
	{
		this.glxbz=GLXBZ;
	}

	public void setGLXRY(int GLXRY)
	{
		this.glxry=GLXRY;
	}

	public void setGLXRYXM(String GLXRYXM)
	{
		this.glxryxm=GLXRYXM;
	}

	public void setGLXRQ(String GLXRQ)
	{
		this.glxrq=GLXRQ;
	}


}

/*
 * A plain mutable holder for one module's properties: an id, a parent column, an order and a rule
 * flag as ints, plus names, paths, code, markers, rule, sort rule, editor name and mobile choice
 * as strings. Each property has a getter and setter that store and return the value unchanged, and
 * callers fill an instance field by field.
 */
package com.norbefen.property;

/**
 * 模块信息
 */
public class ModuleInfor
{

	/**
	 * Ints start at 0 and strings at "", so getters return null only after a setter has stored
	 * null.
	 */
	private int sxId = 0; // 属性ID
	private int sxLm = 0; // 父栏目
	private String sxMc = ""; // 属性名称
	private int sxSx = 0; // 属性顺序
	private String sxLj = ""; // 属性路径
	private String sxBm = ""; // 属性编码
	private String sxZj = ""; // 属性标记
	private String sxGl = ""; // 属性规则
	private String sxFj = ""; // 父级标记
	private String sxPx = ""; // 排序规则
	private String sxFjlj = ""; // 附加路径
	private String sxBjq = ""; // 编辑器名称
	/**
	 * Stored apart from sxGl, and nothing here links the int flag to the rule string.
	 */
	private int sxGlbj = 0; // 规则标记
	private String sxYd = ""; // 移动选择

	/**
	 * Leaves every property at its default until the setters are called.
	 */
	public ModuleInfor()
	{}

/**
 * 取属性编码
 */
	public String getSXBM()
	{
		return sxBm;
	}

/**
 * 取属性标记
 */
	public String getSXFJ()
	{
		return sxFj;
	}

/**
 * 取属性规则
 */
	public String getSXGL()
	{
		return sxGl;
	}

/**
 * 取属性ID
 */
	public int getSXID()
	{
		return sxId;
	}

/**
 * 取属性路径
 */
	public String getSXLJ()
	{
		return sxLj;
	}

/**
 * 取属性父栏目ID
 */
	public int getSXLM()
	{
		return sxLm;
	}

/**
 * 取属性名称
 */
	public String getSXMC()
	{
		return sxMc;
	}

/**
 * 取属性顺序
 */
	public int getSXSX()
	{
		return sxSx;
	}

/**
 * 取属性字段
 */
	public String getSXZJ()
	{
		return sxZj;
	}

/**
 * 赋值属性编码
 */
	public void setSXBM(String SXBM)
	{
		// Setters assign the argument as given, with no check of format or range.
		sxBm = SXBM;
	}

/**
 * 赋值属性标记
 */
	public void setSXFJ(String SXFJ)
	{
		sxFj = SXFJ;
	}

/**
 * 赋值属性规则
 */
	public void setSXGL(String SXGL)
	{
		sxGl = SXGL;
	}

/**
 * 赋值属性ID
 */
	public void setSXID(int SXID)
	{
		sxId = SXID;
	}

/**
 * 赋值属性路径
 */
	public void setSXLJ(String SXLJ)
	{
		sxLj = SXLJ;
	}

/**
 * 赋值属性父栏目ID
 */
	public void setSXLM(int SXLM)
	{
		sxLm = SXLM;
	}

/**
 * 赋值属性名称
 */
	public void setSXMC(String SXMC)
	{
		sxMc = SXMC;
	}

/**
 * 赋值属性顺序
 */
	public void setSXSX(int SXSX)
	{
		sxSx = SXSX;
	}

/**
 * 赋值属性字段
 */
	public void setSXZJ(String SXZJ)
	{
		sxZj = SXZJ;
	}

/**
 * 取排序规则
 */
	public String getSXPX()
	{
		return sxPx;
	}

/**
 * 赋值排序规则
 */
	public void setSXPX(String SXPX)
	{
		sxPx = SXPX;
	}

/**
 * 取编辑器名称
 */
	public String getSXBJQ()
	{
		return sxBjq;
	}

/**
 * 取属性附加路径
 */
	public String getSXFJLJ()
	{
		return sxFjlj;
	}

/**
 * 赋值编辑器名称
 */
	public void setSXBJQ(String SXBJQ)
	{
		sxBjq = SXBJQ;
	}

/**
 * 赋值附加路径
 */
	public void setSXFJLJ(String SXFJLJ)
	{
		sxFjlj = SXFJLJ;
	}

/**
 * 取规则标记
 */
	public int getSXGLBJ()
	{
		return sxGlbj;
	}

/**
 * 赋值规则标记
 */
	public void setSXGLBJ(int SXGLBJ)
	{
		sxGlbj = SXGLBJ;
	}

/**
 * 取属性移动选择
 */
	public String getSXYD()
	{
		return sxYd;
	}

/**
 * 赋值属性移动选择
 */
	public void setSXYD(String SXYD)
	{
		sxYd = SXYD;
	}
}

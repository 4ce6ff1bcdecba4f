/*
 * Carries one XT_LMB row between Bar and its callers, with one field per column and an unchecked
 * getter and setter for each. Fields start at 0 or the empty string, so a fresh instance reads as
 * an empty row. Being package-private, they can also be set directly by classes in
 * com.norbefen.system.
 */
package com.norbefen.system;

/**
 * 栏目表信息类，方便存取和传递栏目表的信息
 */
public class BarInfor {
	/** 栏目表主键 */
	int LMID = 0;
	/** 栏目名称 菜单名称*/
	String LMMC = "";
	/** 栏目url 菜单URL*/
	String LMLJ = "";
	/** 栏目图片 */
	String LMTP = "";
	/** 菜单等级 */
	int LMGL = 0;
	/** 父栏目编号 */
	int LMSJ = 0;
	/** 显示顺序号 */
	int LMSX = 0;
	/** 删除标记 */
	int LMBJ = 0;
	/** 栏目类型 */
	int LMLX = 0;
	
	/**
	 * 取得LMBJ的属性
	 * @return LMBJ
	 */
	public int getLMBJ() {
		return LMBJ;
	}

	/**
	 * 取得LMGL的属性
	 * @return LMGL
	 */
	public int getLMGL() {
		return LMGL;
	}

	/**
	 * 取得LMID的属性
	 * @return LMID
	 */
	public int getLMID() {
		// Bar.getHashMap uses this value, boxed as Integer, as the map key.
		return LMID;
	}

	/**
	 * 取得LMLJ的属性
	 * @return LMLJ
	 */
	public String getLMLJ() {
		return LMLJ;
	}

	/**
	 * 取得LMLX的属性
	 * @return LMLX
	 */
	public int getLMLX() {
		return LMLX;
	}

	/**
	 * 取得LMMC的属性
	 * @return LMMC
	 */
	public String getLMMC() {
		return LMMC;
	}

	/**
	 * 取得LMSJ的属性
	 * @return LMSJ
	 */
	public int getLMSJ() {
		// Bar treats this as the parent's LMID. setDelete and delete reach rows whose value
		// matches, and getParentBarName returns the name of the row it points to.
		return LMSJ;
	}

	/**
	 * 取得LMSX的属性
	 * @return LMSX
	 */
	public int getLMSX() {
		return LMSX;
	}

	/**
	 * 取得LMTP的属性
	 * @return LMTP
	 */
	public String getLMTP() {
		return LMTP;
	}

	/**
	 * 修改LMBJ的属性值
	 * @param LMBJ The LMBJ to set.
	 */
	public void setLMBJ(int LMBJ) {
		this.LMBJ = LMBJ;
	}

	/**
	 * 修改LMGL的属性值
	 * @param LMGL The LMGL to set.
	 */
	public void setLMGL(int LMGL) {
		this.LMGL = LMGL;
	}

	/**
	 * 修改LMID的属性值
	 * @param LMID The LMID to set.
	 */
	public void setLMID(int LMID) {
		this.LMID = LMID;
	}

	/**
	 * 修改LMLJ的属性值
	 * @param LMLJ The LMLJ to set.
	 */
	public void setLMLJ(String LMLJ) {
		this.LMLJ = LMLJ;
	}

	/**
	 * 修改LMLX的属性值
	 * @param LMLX The LMLX to set.
	 */
	public void setLMLX(int LMLX) {
		this.LMLX = LMLX;
	}

	/**
	 * 修改LMMC的属性值
	 * @param LMMC The LMMC to set.
	 */
	public void setLMMC(String LMMC) {
		this.LMMC = LMMC;
	}

	/**
	 * 修改LMSJ的属性值
	 * @param LMSJ The LMSJ to set.
	 */
	public void setLMSJ(int LMSJ) {
		this.LMSJ = LMSJ;
	}

	/**
	 * 修改LMSX的属性值
	 * @param LMSX The LMSX to set.
	 */
	public void setLMSX(int LMSX) {
		this.LMSX = LMSX;
	}

	/**
	 * 修改LMTP的属性值
	 * @param LMTP The LMTP to set.
	 */
	public void setLMTP(String LMTP) {
		this.LMTP = LMTP;
	}

}

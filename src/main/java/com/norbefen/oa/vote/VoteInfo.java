/*
 * Holds one row of the vote topic table as filled by Vote: the integer TPID key plus the TPZT,
 * TPKS, TPJS and TPBZ texts; getters and setters copy values with no checks.
 */
package com.norbefen.oa.vote;

/*主题表实体管理*/

public class VoteInfo
{

  /*定义字段变量*/
  private int tpid = 0;//投票主题标识
  private String tpzt = null;//投票主题
  /**
   * The start and end dates are kept as the strings read from the database, with no parsing.
   */
  private String tpks = null;//开始日期 	
  private String tpjs = null;//结束日期 
  private String tpbz = null;//备注 
  
  /*定义构造函数*/
  public VoteInfo()
  {
  }
  
  /*定义读取方法*/
  public int getTPID()
  {
  	return this.tpid;
  }
  
  /*定义读取方法*/
  public String getTPZT()
  {
  	return this.tpzt;
  }
  /*定义读取方法*/
  public String getTPKS()
  {
  	return this.tpks;
  }
  /*定义读取方法*/
  public String getTPJS()
  {
  	return this.tpjs;
  }
  /*定义读取方法*/
  public String getTPBZ()
  {
  	return this.tpbz;
  }

  /*定义设置方法*/
  public void setTPID(int TPID)
  {
  	this.tpid = TPID;
  }
  
  /*定义设置方法*/
  public void setTPZT(String TPZT)
  {
  	this.tpzt = TPZT;
  }
  /*定义设置方法*/
  public void setTPKS(String TPKS)
  {
  	this.tpks = TPKS;
  }
  /*定义设置方法*/
  public void setTPJS(String TPJS)
  {
  	this.tpjs = TPJS;
  }
  /*定义设置方法*/
  public void setTPBZ(String TPBZ)
  {
  	this.tpbz = TPBZ;
  }

  
}

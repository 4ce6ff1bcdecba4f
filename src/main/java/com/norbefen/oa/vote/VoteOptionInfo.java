/*
 * Holds one vote option row as read by VoteOption: the integer XXID key, the XXMC name and the
 * integer XXTP; getters and setters copy values with no checks.
 */
package com.norbefen.oa.vote;

/*投票选项实体*/

public class VoteOptionInfo
{

  /*定义字段变量*/
  private int xxid = 0;//选项号
  private String xxmc = null;//选项名称    
  private int xxtp = 0;

  
  /*定义构造函数*/
  public VoteOptionInfo()
  {
  }
  
  /*定义读取方法*/
  public int getXXID()
  {
  	return this.xxid;
  }
  
  /*定义读取方法*/
  public String getXXMC()
  {
  	return this.xxmc;
  }
  /*定义读取方法*/
  public int getXXTP()
  {
  	return this.xxtp;
  }

  /*定义设置方法*/
  public void setXXID(int XXID)
  {
  	this.xxid = XXID;
  }
  
  /*定义设置方法*/
  public void setXXMC(String XXMC)
  {
  	this.xxmc = XXMC;
  }
  /*定义设置方法*/
  public void setXXTP(int XXTP)
  {
  	this.xxtp = XXTP;
  }

  
}

/*
 * Holds one OA_YJGZ row as Rule.getInfor reads it. Rule.excuteRule checks GZSCBJ before GZGRBJ and
 * splits both keyword strings on semicolons, skipping empty pieces.
 */
package com.norbefen.oa.mail;

public class RuleInfor {

    int  GZRY=0;     //用户标识(收件人标识)
    int  GZGRBJ=0;   //归组标记 1：按人名 2：按主题
    String GZGRZT=""; //其他规则 按主题进行归组 存放形式：关键字1;关键字2;关键字3;
    int  GZSCBJ=0;   //其他规则是否进行删除 删除则1
    String GZSCZT=""; //删除规则 存放形式：关键字1;关键字2;关键字3;



  public int getGZGRBJ() {
      return GZGRBJ;
  }

  public String getGZGRZT() {
      return GZGRZT;
  }

  public int getGZRY() {
      return GZRY;
  }

  public int getGZSCBJ() {
      return GZSCBJ;
  }

  public String getGZSCZT() {
      return GZSCZT;
  }

  public void setGZGRBJ(int GZGRBJ) {
      this.GZGRBJ = GZGRBJ;
  }

  public void setGZGRZT(String GZGRZT) {
      this.GZGRZT = GZGRZT;
  }

  public void setGZRY(int GZRY) {
      this.GZRY = GZRY;
  }

  public void setGZSCBJ(int GZSCBJ) {
      this.GZSCBJ = GZSCBJ;
  }

  public void setGZSCZT(String GZSCZT) {
      this.GZSCZT = GZSCZT;
  }

}

/*
 * Carries one OA_YJZH row between Pop and its callers: Pop fills it column by column through the
 * setters, and callers read it back through the getters. Every field starts at 0 or an empty
 * string, so a fresh instance holds no nulls until a setter stores one. The fields are
 * package-private, so other classes in this package can also reach them directly.
 */
package com.norbefen.oa.mail;


public class PopInfor {

  int    ZHID=0;           //帐户标识
  int    ZHRY=0;           //人员标识
  String ZHMC= "";        //帐户名称
  String ZHPOP= "";       //POP3邮箱名称
  String ZHSMTP= "";      //SMTP邮箱名称
  String ZHYH= "";        //到达邮件用户名
  String ZHMM= "";        //到达邮件密码
  /**
   * Filled from column 8 of OA_YJZH by Pop's readers.
   */
  int    ZHWJJ=0;
  int    ZHMR=0;       //是否把此邮件帐号设为默认帐号
  int    ZHYZ=0;      //是否通过SMTP身份验证
  String ZHDZ="";         //邮箱回复地址



  public String getZHDZ() {
      return ZHDZ;
  }

  public int getZHID() {
      return ZHID;
  }

  public String getZHMC() {
      return ZHMC;
  }

  public String getZHMM() {
      return ZHMM;
  }

  public int getZHMR() {
      return ZHMR;
  }

  public String getZHPOP() {
      return ZHPOP;
  }

  public int getZHRY() {
      return ZHRY;
  }

  public String getZHSMTP() {
      return ZHSMTP;
  }

  public int getZHWJJ() {
      return ZHWJJ;
  }

  public String getZHYH() {
      return ZHYH;
  }

  public int getZHYZ() {
      return ZHYZ;
  }

  public void setZHDZ(String ZHDZ) {
      this.ZHDZ = ZHDZ;
  }

  public void setZHID(int ZHID) {
      this.ZHID = ZHID;
  }

  public void setZHMC(String ZHMC) {
      this.ZHMC = ZHMC;
  }

  public void setZHMM(String ZHMM) {
      this.ZHMM = ZHMM;
  }

  public void setZHMR(int ZHMR) {
      this.ZHMR = ZHMR;
  }

  public void setZHPOP(String ZHPOP) {
      this.ZHPOP = ZHPOP;
  }

  public void setZHRY(int ZHRY) {
      this.ZHRY = ZHRY;
  }

  public void setZHSMTP(String ZHSMTP) {
      this.ZHSMTP = ZHSMTP;
  }

  public void setZHWJJ(int ZHWJJ) {
      this.ZHWJJ = ZHWJJ;
  }

  public void setZHYH(String ZHYH) {
      this.ZHYH = ZHYH;
  }

  public void setZHYZ(int ZHYZ) {
      this.ZHYZ = ZHYZ;
  }

}

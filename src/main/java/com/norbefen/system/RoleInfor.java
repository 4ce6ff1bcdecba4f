/*
 * Carries one XT_JSB row as Role fills it: JSID, JSMC and JSBZ, which stay 0 and empty strings
 * until set.
 */
package com.norbefen.system;

public class RoleInfor {
  int JSID=0;
  String JSMC="";
  String JSBZ="";

  public String getJSBZ() {
    return JSBZ;
  }
  public int getJSID() {
    return JSID;
  }
  public String getJSMC() {
    return JSMC;
  }
  public void setJSBZ(String JSBZ) {
    this.JSBZ = JSBZ;
  }
  public void setJSID(int JSID) {
    this.JSID = JSID;
  }
  public void setJSMC(String JSMC) {
    this.JSMC = JSMC;
  }
}

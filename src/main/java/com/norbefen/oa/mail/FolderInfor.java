/*
 * Carries one folder row's WJID, WJRY and WJMC, filled by Folder in its column order; the
 * package-private fields default to 0 and empty.
 */
package com.norbefen.oa.mail;

/**
 * Dose:文件夹实体类.
  * 父邮件文件夹:
  * 1.WJRY: OA中的默认文件夹,归邮件人用,大于0;
  *         OA中的固定文件夹,归OA管理员,等于0.
  * 2.WJMC.

 * Title: Folder BEAN类
 * Description: 不要随意改变字段/字段的顺序
 */

public class FolderInfor {
  int WJID=0;
  int WJRY=0;
  String WJMC="";

  public FolderInfor() {
  }
  public int getWJID(){return this.WJID;}
  public String getWJMC(){return this.WJMC;}
  public int getWJRY(){return this.WJRY;}

  public void setWJID(int WJID){this.WJID=WJID;}
  public void setWJMC(String WJMC){this.WJMC=WJMC;}
  public void setWJRY(int WJRY){this.WJRY=WJRY;}
}

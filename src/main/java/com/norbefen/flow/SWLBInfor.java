/*
 * Holds one LC_SWLB row as filled by SWLB. SWLB's count queries use XXIDMC as a column name and
 * XXBM as a table name in a subquery, so both must hold valid SQL identifiers before being passed
 * there.
 */
package com.norbefen.flow;

public class SWLBInfor {//事务类别
String  SWLB = "";                      //事务类别
       String  SWMC = "";                      //事务名称
       String  DBDZ = "";                      //待办地址
       int     LMID = 0;                       //所属栏目ID
       String  XXIDMC = "";                    //相关ID名称
       String  XXBM =  "";                     //相关信息表名
/**
 * None of SWLB's readers sets count; it stays 0 unless setCount is called.
 */
int count = 0;
  public static void main(String[] args)
  {
    new SWLBInfor();
  }

  public int getCount() {
      return count;
  }
  public String getDBDZ() {
      return DBDZ;
  }
  public int getLMID() {
      return LMID;
  }
  public String getSWLB() {
      return SWLB;
  }
  public String getSWMC() {
      return SWMC;
  }
  public String getXXBM() {
      return XXBM;
  }
  public String getXXIDMC() {
      return XXIDMC;
  }
  public void setCount(int count) {
      this.count = count;
  }

  public void setDBDZ(String DBDZ) {
      this.DBDZ = DBDZ;
  }
  public void setLMID(int LMID) {
      this.LMID = LMID;
  }
  public void setSWLB(String SWLB) {
      this.SWLB = SWLB;
  }
  public void setSWMC(String SWMC) {
      this.SWMC = SWMC;
  }
  public void setXXBM(String XXBM) {
      this.XXBM = XXBM;
  }
  public void setXXIDMC(String XXIDMC) {
      this.XXIDMC = XXIDMC;
  }
}

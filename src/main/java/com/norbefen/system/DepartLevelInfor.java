/*
 * Holds one department level row as filled by DepartLevel.getLevelList: jbid as an int and jbmc as
 * a string, defaulting to 0 and empty.
 */
package com.norbefen.system;

//部门级别信息
public class DepartLevelInfor{

    private int jbid = 0; //级别编号（主键）
    private String jbmc = ""; //级别名称

    public DepartLevelInfor() {
    }

    //返回部门级别编号
    public int getJBID() {
        return jbid;
    }

    //返回部门级别名称
    public String getJBMC() {
        return jbmc;
    }

    //设置部门级别编号
    public void setJBID(int JBID) {
        this.jbid = JBID;
    }

    //设置部门级别名称
    public void setJBMC(String JBMC) {
        this.jbmc = JBMC;
    }
}

/*
 * Holds one department: the int fields bmid, bmjb and bmfzr and the string fields bmbh, bmmc and
 * bmbz, each starting at 0 or empty and reached only through its getter and setter.
 */
package com.norbefen.system;

public class DepartmentInfor
{
    private int bmid = 0;   //部门编号
    private String bmmc = ""; //部门名称
    /**
     * bmbh is text and separate from the int bmid; setting one does not change the other.
     */
    private String bmbh = ""; //部门编号
    private String bmbz = ""; //部门备注
    /**
     * 0 is also the value DepartLevel.delete writes into the BMJB column of XT_BMB when a level is
     * removed.
     */
    private int bmjb = 0;  //部门级别
    private int bmfzr = 0; //部门负责人


    public DepartmentInfor()
    {
    }

    public String getBMBH()
    {
        return bmbh;
    }

    public String getBMBZ()
    {
        return bmbz;
    }

    public int getBMFZR()
    {
        return bmfzr;
    }

    public int getBMID()
    {
        return bmid;
    }

    public int getBMJB()
    {
        return bmjb;
    }

    public String getBMMC()
    {
        return bmmc;
    }

    public void setBMBH(String BMBH)
    {
        this.bmbh = BMBH;
    }

    public void setBMBZ(String BMBZ)
    {
        this.bmbz = BMBZ;
    }

    public void setBMFZR(int BMFZR)
    {
        this.bmfzr = BMFZR;
    }

    public void setBMID(int BMID)
    {
        this.bmid = BMID;
    }

    public void setBMJB(int BMJB)
    {
        this.bmjb = BMJB;
    }

    public void setBMMC(String BMMC)
    {
        this.bmmc = BMMC;
    }

}

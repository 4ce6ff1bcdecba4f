/*
 * Plain holder for one button row: six int fields and three string fields, each stored and
 * returned unchanged by its getter and setter.
 */
package com.norbefen.property;

/**
 * Ints default to 0 and strings to empty, so an object that is never filled reads back as zeros
 * and empty strings rather than null.
 */
public class ButtonInfor {
    //按钮ID

    private int anid = 0;

    // 属性ID

    private int ansx = 0;

    // 按钮名称

    private String anmc = "";

    // 按钮链接

    private String anlj = "";

    // 按钮样式

    private String anys = "";

    // 按钮序号

    private int anxh = 0;

    // 按钮位置

    private int anwz = 0;

    /**
     * Button fills this field from ANXZ, the eighth selected column; like the other ints, it
     * starts at 0.
     */
    private int anxz = 0;

    //按钮权限

    private int anqx = 0;


    public int getANID() {
        return anid;
    }

    public String getANLJ() {
        return anlj;
    }

    public String getANMC() {
        return anmc;
    }

    public int getANSX() {
        return ansx;
    }

    public String getANYS() {
        return anys;
    }

    public void setANID(int ANID) {
        this.anid = ANID;
    }

    public void setANLJ(String ANLJ) {
        this.anlj = ANLJ;
    }

    public void setANMC(String ANMC) {
        this.anmc = ANMC;
    }

    public void setANSX(int ANSX) {
        this.ansx = ANSX;
    }

    public void setANYS(String ANYS) {
        this.anys = ANYS;
    }

    public int getANWZ() {
        return anwz;
    }

    public int getANXH() {
        return anxh;
    }

    public int getANXZ() {
        return anxz;
    }

    public void setANWZ(int ANWZ) {
        this.anwz = ANWZ;
    }

    public void setANXH(int ANXH) {
        this.anxh = ANXH;
    }

    public void setANXZ(int ANXZ) {
        this.anxz = ANXZ;
    }

    public int getANQX() {
        return anqx;
    }

    public void setANQX(int ANQX) {
        this.anqx = ANQX;
    }
}

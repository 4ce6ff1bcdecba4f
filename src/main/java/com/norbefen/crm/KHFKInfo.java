/*
 * Holds one CRMJIPIN_KHFK row as KHFK maps it, and each setter stores its value unchanged for the
 * matching getter. Int fields start at 0 and String fields at null, so an int field that was never
 * set reads the same as a SQL NULL column that KHFK read with getInt.
 */
package com.norbefen.crm;

public class KHFKInfo {
    private int fkid = 0;
    private int fkkh = 0;
    /**
     * KHFK sets this from the Convert.toUnicode result of column FKRQ, and FKBZ and FKRYXM are
     * filled the same way.
     */
    private String fkrq = null;
    private int fktx = 0;
    private int fktxts = 0;
    private int fkzt = 0;
    private String fkbz = null;
    private int fkry = 0;
    private String fkryxm = null;

    public int getFKID() {
        return fkid;
    }
    public int getFKKH() {
        return fkkh;
    }
    public String getFKRQ() {
        return fkrq;
    }
    public int getFKTX() {
        return fktx;
    }
    public int getFKTXTS () {
        return fktxts;
    }
    public int getFKZT () {
        return fkzt;
    }
    public String getFKBZ () {
        return fkbz;
    }
    public int getFKRY () {
        return fkry;
    }
    public String getFKRYXM () {
        return fkryxm;
    }

    public void setFKID(int FKID) {
        this.fkid = FKID;
    }
    public void setFKKH(int FKKH) {
        this.fkkh = FKKH;
    }
    public void setFKRQ(String FKRQ) {
        this.fkrq = FKRQ;
    }
    public void setFKTX(int FKTX) {
        this.fktx = FKTX;
    }
    public void setFKTXTS(int FKTXTS) {
        this.fktxts = FKTXTS;
    }
    public void setFKZT(int FKZT) {
        this.fkzt = FKZT;
    }
    public void setFKBZ(String FKBZ) {
        this.fkbz = FKBZ;
    }
    public void setFKRY(int FKRY) {
        this.fkry = FKRY;
    }
    public void setFKRYXM(String FKRYXM) {
        this.fkryxm = FKRYXM;
    }
}

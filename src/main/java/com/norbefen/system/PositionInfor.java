/*
 * Carries one position record: the ints ZWID, ZWBM and ZWJS and the strings ZWBH, ZWMC and BMMC,
 * defaulting to 0 or empty. The fields have package access, so classes in com.norbefen.system can
 * read or assign them without the accessors.
 */
package com.norbefen.system;

public class PositionInfor {
    int ZWID = 0; // 职位编号（主键）
    String ZWBH = ""; // 职位编号
    String ZWMC = ""; // 职位名称
    int ZWBM = 0; // 部门编号
    /**
     * BMMC is a separate text field, and nothing in this class keeps it in step with ZWBM.
     */
    String BMMC = ""; // 部门名称
    int ZWJS = 0;//职位角色

    public String getZWBH() {
        return ZWBH;
    }

    public int getZWBM() {
        return ZWBM;
    }

    public int getZWID() {
        return ZWID;
    }

    public String getZWMC() {
        return ZWMC;
    }

    public void setZWBH(String ZWBH) {
        this.ZWBH = ZWBH;
    }

    public void setZWBM(int ZWBM) {
        this.ZWBM = ZWBM;
    }

    public void setZWID(int ZWID) {
        this.ZWID = ZWID;
    }

    public void setZWMC(String ZWMC) {
        this.ZWMC = ZWMC;
    }

    public String getBMMC() {
        return BMMC;
    }

    public void setBMMC(String BMMC) {
        this.BMMC = BMMC;
    }

    /**
     * @return the zWJS
     */
    public int getZWJS() {
        return ZWJS;
    }

    /**
     * @param zWJS the zWJS to set
     */
    public void setZWJS(int zWJS) {
        ZWJS = zWJS;
    }

}

/*
 * Holds one column permission row: the key gllm, the comma-separated id strings ygids and zwids,
 * and lmmc and lmsj taken from the joined XT_LMB row.
 */
package com.norbefen.system;

//栏目资源信息
public class RightInfor {
    private int gllm = 0; //栏目编号（主键）
    /**
     * Right.add stores the id array joined into this one string, and Right.isBarManager matches
     * single ids within it by their surrounding commas.
     */
    private String ygids = ""; //员工编号字符串
    private String zwids = ""; //职位编号字符串
    private String lmmc = ""; //栏目名称
    /**
     * Stays 0, like lmmc stays empty, when the row comes from Right.getInfor(int), which sets
     * neither.
     */
    private int lmsj = 0; //栏目上级

    public RightInfor() {
    }

    //返回栏目编号
    public int getGLLM() {
        return gllm;
    }

    //返回栏目名称
    public String getLMMC() {
        return lmmc;
    }

    //返回栏目上级
    public int getLMSJ() {
        return lmsj;
    }

    //返回员工编号字符串
    public String getYGIDS() {
        return ygids;
    }

    //返回职位编号字符串
    public String getZWIDS() {
        return zwids;
    }

    //设置栏目编号
    public void setGLLM(int GLLM) {
        this.gllm = GLLM;
    }

    //设置栏目名称
    public void setLMMC(String LMMC) {
        this.lmmc = LMMC;
    }

    //设置栏目上级
    public void setLMSJ(int LMSJ) {
        this.lmsj = LMSJ;
    }

    //设置员工编号字符串
    public void setYGIDS(String YGIDS) {
        this.ygids = YGIDS;
    }

    //设置职位编号字符串
    public void setZWIDS(String ZWIDS) {
        this.zwids = ZWIDS;
    }
}

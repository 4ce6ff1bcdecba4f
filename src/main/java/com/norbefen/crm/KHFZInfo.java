/*
 * Holds one CRMJIPIN_KHFZ row for KHFZ: FZID starts at 0 and FZMC at null.
 */
package com.norbefen.crm;

public class KHFZInfo {
    private int fzid = 0;
    private String fzmc = null;

    public int getFZID() {
        return fzid;
    }

    public String getFZMC() {
        return fzmc;
    }

    public void setFZID(int FZID) {
        this.fzid = FZID;
    }

    public void setFZMC(String FZMC) {
        this.fzmc = FZMC;
    }
}

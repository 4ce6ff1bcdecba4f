/*
 * Holds one LC_MBLB row as Type reads it: the LBID key and three text values. Fields start at 0 or
 * empty, so getters return null only when a setter stored null.
 */
package com.norbefen.flow;

/**
 * Type对应要素类：
 */
public class TypeInfor { ////【类别】

    /**
     * 成员
     */
    int LBID=0; ////【记录】
    String LBMC=""; ////【名称】
    String LBSM=""; ////【说明】
    String SWLB=""; ////【税务类别】
    
    /**
     * 属性：
     */
    public int getLBID() {
        return LBID;
    }

    public String getLBMC() {
        return LBMC;
    }

    public String getLBSM() {
        return LBSM;
    }

    public String getSWLB() {
        return SWLB;
    }

    public void setLBID( int lbid ) {
        LBID = lbid;
    }

    public void setLBMC( String lbmc ) {
        LBMC = lbmc;
    }

    public void setLBSM( String lbsm ) {
        LBSM = lbsm;
    }

    public void setSWLB( String swlb ) {
        SWLB = swlb;
    }
    

}

package com.norbefen.oa.doc;

/**
 * type manager
 * doc type manager
 */
public class Type{

    /**
     * The relative prefix and page names below are fixed strings for building links within this
     * group's pages.
     */
    public final static String strLevel = "../../";
    public final static String strLink_list = "type_list.jsp";
    public final static String strLink_update = "type_update.jsp";
    public final static String strLink_action = "type_control.jsp";
    public final static int iModuleID = 59;

    public static void main(String[] args){
        Type sp = new Type(); 
    }
}

/*
 * Holds fixed navigation settings for one page group: a three-level relative path prefix, JSP page
 * names for list, update and action, and a module number.
 */
package com.norbefen.oa.document;

public class Draft{

    public final static String strLevel = "../../../";
    public final static String strLink_list = "draft_list.jsp";
    public final static String strLink_update = "draft_update.jsp";
    public final static String strLink_action = "draft_control.jsp";
    public final static int iModuleID = 11;

    public static void main(String[] args){
        Draft sp = new Draft(); 
    }
}

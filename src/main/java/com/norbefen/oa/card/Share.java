/*
 * Holds fixed navigation settings for one page group: a relative path prefix, JSP page names for
 * list, update and action, and a module number.
 */
package com.norbefen.oa.card;

public class Share{

    public final static String strLevel = "../../";
    public final static String strLink_list = "share_list.jsp";
    public final static String strLink_update = "share_update.jsp";
    public final static String strLink_action = "share_control.jsp";
    public final static int iModuleID = 40;

    public static void main(String[] args){
        Share sp = new Share(); 
    }
}

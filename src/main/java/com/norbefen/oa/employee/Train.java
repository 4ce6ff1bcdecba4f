/*
 * Holds fixed navigation settings for one page group: a relative path prefix, JSP page names for
 * list, update and action, and a module number.
 */
package com.norbefen.oa.employee;

public class Train{

    public final static String strLevel = "../../";
    public final static String strLink_list = "train_list.jsp";
    public final static String strLink_update = "train_update.jsp";
    public final static String strLink_action = "train_control.jsp";
    public final static int iModuleID = 57;

    public static void main(String[] args){
        Train sp = new Train(); 
    }
}

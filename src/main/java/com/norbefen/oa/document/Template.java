/*
 * Holds fixed navigation settings for one page group: a three-level relative path prefix, JSP page
 * names for list, update and action, and a module number.
 */
package com.norbefen.oa.document;

public class Template{

    public final static String strLevel = "../../../";
    public final static String strLink_list = "template_list.jsp";
    public final static String strLink_update = "template_update.jsp";
    public final static String strLink_action = "template_control.jsp";
    public final static int iModuleID = 9;

    public static void main(String[] args){
        Template sp = new Template(); 
    }
}

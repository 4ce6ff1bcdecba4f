/*
 * Holds fixed navigation settings for a page group that reuses the article_ JSP page names, with a
 * three-level relative path prefix and its own module number.
 */
package com.norbefen.oa.document;

public class Register{

    public final static String strLevel = "../../../";
    public final static String strLink_list = "article_list.jsp";
    public final static String strLink_update = "article_update.jsp";
    public final static String strLink_action = "article_control.jsp";
    public final static int iModuleID = 44;

    public static void main(String[] args){
        Register sp = new Register(); 
    }
}

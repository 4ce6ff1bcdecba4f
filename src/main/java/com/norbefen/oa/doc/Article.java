/*
 * Holds fixed navigation settings for one page group: a relative path prefix, JSP page names for
 * list, update and action, and a module number.
 */
package com.norbefen.oa.doc;

public class Article{

    public final static String strLevel = "../../";
    public final static String strLink_list = "article_list.jsp";
    public final static String strLink_update = "article_update.jsp";
    public final static String strLink_action = "article_control.jsp";
    public final static int iModuleID = 58;

    public static void main(String[] args){
        Article sp = new Article(); 
    }
}

/*
 * Holds static page-link constants for one module: a relative path prefix, the list, update and
 * action JSP names, and module id 6.
 */
package com.norbefen.oa.publication;

public class Article
{

public static final String strLevel = "../../";

public static final String strLink_list = "article_list.jsp";

public static final String strLink_update = "article_update.jsp";

public static final String strLink_action = "article_control.jsp";

public static final int iModuleID = 6;
	public Article(){}
	public static void main(String[] args){ new Article(); }
}

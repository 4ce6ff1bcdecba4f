/*
 * Holds static page-link constants for one module: a three-level relative path prefix, the article
 * list, update and action JSP names, and module id 46.
 */
package com.norbefen.oa.receive;

public class Register
{

public static final String strLevel = "../../../";

public static final String strLink_list = "article_list.jsp";

public static final String strLink_update = "article_update.jsp";

public static final String strLink_action = "article_control.jsp";

public static final int iModuleID = 46;
	public Register(){}
	public static void main(String[] args){ new Register(); }
}

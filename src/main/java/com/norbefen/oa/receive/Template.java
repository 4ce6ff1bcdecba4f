/*
 * Holds static page-link constants for one module: a three-level relative path prefix, the
 * template list, update and action JSP names, and module id 52.
 */
package com.norbefen.oa.receive;

public class Template
{

public static final String strLevel = "../../../";

public static final String strLink_list = "template_list.jsp";

public static final String strLink_update = "template_update.jsp";

public static final String strLink_action = "template_control.jsp";

public static final int iModuleID = 52;
	public Template(){}
	public static void main(String[] args){ new Template(); }
}

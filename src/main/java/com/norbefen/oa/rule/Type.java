/*
 * Holds static page-link constants for one module: a relative path prefix, the list, update and
 * action JSP names, and module id 22.
 */
package com.norbefen.oa.rule;

public class Type
{

public static final String strLevel = "../../";

public static final String strLink_list = "type_list.jsp";

public static final String strLink_update = "type_update.jsp";

public static final String strLink_action = "type_control.jsp";

public static final int iModuleID = 22;
	public Type(){}
	public static void main(String[] args){ new Type(); }
}

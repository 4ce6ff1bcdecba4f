/*
 * Holds static page-link constants for one module: a three-level relative path prefix, the draft
 * list, update and action JSP names, and module id 47.
 */
package com.norbefen.oa.receive;

public class Draft
{

public static final String strLevel = "../../../";

public static final String strLink_list = "draft_list.jsp";

public static final String strLink_update = "draft_update.jsp";

public static final String strLink_action = "draft_control.jsp";

public static final int iModuleID = 47;
	public Draft(){}
	public static void main(String[] args){ new Draft(); }
}

/*
 * Holds static page-link constants for one module: a relative path prefix, the leader list, update
 * and action JSP names, and module id 81.
 */
package com.norbefen.oa.schedule;

public class Leader
{

public static final String strLevel = "../../";

public static final String strLink_list = "leader_list.jsp";

public static final String strLink_update = "leader_update.jsp";

public static final String strLink_action = "leader_control.jsp";

public static final int iModuleID = 81;
	public Leader(){}
	public static void main(String[] args){ new Leader(); }
}

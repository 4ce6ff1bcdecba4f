package com.norbefen.tool;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

public class ManagerServlet extends HttpServlet 
{
	public void init(ServletConfig config) throws ServletException 
	{
	}
}

/*
 * Loads the database configuration at startup and serves no requests itself. init resolves the web
 * application's real root path, points Config at it, then parses the settings file.
 */
package com.norbefen.tool;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

public class ConfigServlet extends HttpServlet
{
	private static final String CONTENT_TYPE = "text/html; charset=GBK";

	public ConfigServlet()
	{
	}
	
	public void init(ServletConfig servletConfig) throws ServletException
	{
    	String path = servletConfig.getServletContext().getRealPath(""); 
    	Config c = new Config(path);
    	c.setConfigInfo();
	}

	public void destroy()
	{
	}
}

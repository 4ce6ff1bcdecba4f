/*
 * Starts a background reminder service when the web application loads and stops it when the
 * application unloads. init stores an empty list under the application attribute "message". It
 * then passes the application context and its real path to a MessageNotice thread.
 */
package com.norbefen.tool;

import com.norbefen.jsinfo.MessageNotice;

import java.util.ArrayList;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

public class ManagerServlet extends HttpServlet 
{
	private MessageNotice messageNotice = null;

	public void init(ServletConfig config) throws ServletException 
	{
		super.init(config);
		//到期提醒的信息列表，启动每天的到期提醒服务
		ServletContext application = config.getServletContext();
		application.setAttribute("message", new ArrayList());
		messageNotice = new MessageNotice(application, application.getRealPath(""));
		// A daemon thread cannot keep the JVM running on its own.
		messageNotice.setDaemon(true);
		messageNotice.start();
	}

	//停止时结束到期提醒服务
	public void destroy()
	{
		if (messageNotice != null)
		{
			// interrupt only asks the thread to stop; whether it actually ends depends on how
			// MessageNotice handles the interruption.
			messageNotice.interrupt();
		}
		super.destroy();
	}
}

/*
 * Holds one JDBC connection per object, built from the global Config settings or from explicit
 * driver, url, user and password, and opens it on first use. getConnection hands out that same
 * connection until it is closed, and close drops it so the next call reconnects.
 */
package com.norbefen.database;

import com.norbefen.tool.Config;
import com.norbefen.tool.ConfigInfo;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

/**
 *	<p><code>DataConn</code> 数据库链接类，一个对象持有一个链接</p>
 */
public class DataConn
{
	private String driver = null;
	private String url = null;
	private String user = null;
	private String password = null;
	private Connection conn = null;

	/**
	 *	使用 ConfigServlet 读入的 runConfig.xml 配置
	 */
	public DataConn()
	{
		ConfigInfo configInfo = Config.getConfigInfo();
		// With no loaded configuration every setting stays null, so getConnection later fails and
		// returns null.
		if (configInfo != null)
		{
			driver = configInfo.getDriver();
			url = configInfo.getUrl();
			user = configInfo.getUser();
			password = configInfo.getPassword();
		}
	}

	public DataConn(String driver, String url, String user, String password)
	{
		this.driver = driver;
		this.url = url;
		this.user = user;
		this.password = password;
	}

	/**
	 *	取得链接，每次调用返回同一个链接；不能链接时返回 null
	 */
	public Connection getConnection()
	{
		try
		{
			if (conn == null || conn.isClosed())
			{
				Class.forName(driver);
				conn = DriverManager.getConnection(url, user, password);
			}
		}
		catch (Exception e)
		{
			System.out.println("错误原因:" + e.getMessage());
			// Any driver or connect failure is printed and becomes a null result, so callers must
			// check for null.
			conn = null;
		}
		return conn;
	}

	/**
	 *	关闭链接
	 */
	public void close()
	{
		try
		{
			if (conn != null)
			{
				conn.close();
			}
		}
		catch (Exception e)
		{
			System.out.println("错误原因:" + e.getMessage());
		}
		// Cleared even when close threw, so the next getConnection always opens a new connection.
		conn = null;
	}

	/**
	 *	出错后关闭 Statement（同时关闭它的结果集）
	 */
	public static void close(Statement stmt)
	{
		try
		{
			if (stmt != null)
			{
				stmt.close();
			}
		}
		catch (Exception e)
		{
			System.out.println("错误原因:" + e.getMessage());
		}
	}
}

/*
 * Carries the database driver, URL, user and password read by Config. All four fields are static,
 * so every instance shares one set of values, and each setter changes what all instances return.
 */
package com.norbefen.tool;

public class ConfigInfo
{
	private static String driver=null;
	private static String url=null;
	private static String user=null;
	private static String password=null;
	
	public String getDriver()
	{
		return driver;
	}
	public String getPassword()
	{
		return password;
	}
	public String getUrl()
	{
		return url;
	}
	public String getUser()
	{
		return user;
	}
	public void setDriver(String driver)
	{
		this.driver = driver;
	}
	public void setPassword(String password)
	{
		this.password = password;
	}
	public void setUrl(String url)
	{
		this.url = url;
	}
	public void setUser(String user)
	{
		this.user = user;
	}
}

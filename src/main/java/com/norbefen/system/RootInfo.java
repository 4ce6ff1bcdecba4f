/*
 * Holds the web application's name, real path and a set flag in static fields shared by the whole
 * process, plus a server IP and port per instance. The setters for the static values are instance
 * methods, so any RootInfo object changes what every caller reads through the static getters.
 * getRoot returns the same value as getRootName.
 */
package com.norbefen.system;

/**
* 功能描述 :     WEB应用程序信息,包括应用程序的名称和这个应用程序所在WEB服务器的IP和端口号
*/
public class RootInfo {
 	private String serverName="";  //WEB服务器的IP
	private String serverPort=""; //WEB服务器的端口号


	private static String rootName="";
	private static boolean hasSet=false;
	private static String rootRealPath="";


	public static boolean isHasSet() {
		return hasSet;
	}

	public static String getRootName() {
		return rootName;
	}

	public static String getRootRealPath() {
		return rootRealPath;
	}

	public String getServerName() {
		return this.serverName;
	}

	public String getServerPort() {
		return this.serverPort;
	}

	public void setHasSet(boolean hasSet) {
		this.hasSet = hasSet;
	}

	public void setRootName(String RootName) {
		this.rootName = RootName;
	}

	public void setRootRealPath(String RootRealPath) {
		this.rootRealPath = RootRealPath;
	}

	public void setServerName(String ServerName) {
		this.serverName = ServerName;
	}

	public void setServerPort(String ServerPort) {
		this.serverPort = ServerPort;
	}

	/**
	 * 返回设置的应用程序的名称
	 *
	 * @return 返回设置的应用程序的名称
	 */
	public static String getRoot(){
		return rootName;
	}

}

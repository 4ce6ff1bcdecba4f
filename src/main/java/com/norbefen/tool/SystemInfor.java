/*
 * Gathers host details for display: the OS name from system properties, the local host address
 * from InetAddress, and a MAC address taken from the output of the Windows command ipconfig /all.
 * getContent joins the three with <br> breaks. getTitle adds the current time after
 * Message.OA_VERSION. Results are kept in static fields that each call overwrites.
 */
package com.norbefen.tool;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.Properties;

/**
 * 获得系统信息
 */
public class SystemInfor
{
	private static String mac="";
	private static String localIp="";
	
	public static String getMac()
	{
		try
		{
			String line;
			String command="ipconfig /all";
			Process process = Runtime.getRuntime().exec(command);
			BufferedReader bufferedreader = new BufferedReader(new InputStreamReader(process.getInputStream()));
			int index = 0;
			for(line = bufferedreader.readLine(); line != null;line = bufferedreader.readLine())
			{
				// Uses only the first line that contains "Physical Address" at a position greater
				// than 0, and copies the text starting a fixed 36 characters after the start of
				// that label. If no line matches, mac keeps its value from an earlier call.
				if((index = line.indexOf("Physical Address")) > 0)
				{
					index = line.indexOf("Physical Address")+36;
					mac = line.substring(index);
					break;
				}
			}
			bufferedreader.close();
			process.waitFor();
		} catch(Exception exception) {
			// On any failure, e.g. a host without ipconfig, the MAC becomes empty.
			mac = "";
		}
		return mac.trim();
	}
	/**
	 * 获得ip地址
	 * @return
	 */
	public static String getLocalIP()
	{
		InetAddress ia = null;
		try {
			ia = InetAddress.getLocalHost();
			// InetAddress.toString gives "hostname/address", not a bare IP; if the lookup fails,
			// the earlier value is returned.
			localIp = ia.toString();
		} catch (UnknownHostException e) {
		}
		return localIp;
	}
	
	/**
	 * 获得系统标题
	 * @return
	 */
	public static String getTitle()
	{
		String strDate = new Date().toString();
		return Message.OA_VERSION + "运行于" +  strDate ;
	}
	/**
	 * 获得系统信息描述
	 * @return
	 */
	public static String getContent()
	{
		// System properties are passed as defaults, so getProperty falls through to them.
		Properties prop = new Properties(System.getProperties());
        String osName = prop.getProperty("os.name");
        return "OS NAME" + ":" + osName + " \n<br>" + ";"
        + "IP ADDRESS" + ":" + getLocalIP() + " \n<br>" + ";"
        + "MAC" + ":" + getMac();
	}
	
	public static void main(String[] args)
	{
	}
}

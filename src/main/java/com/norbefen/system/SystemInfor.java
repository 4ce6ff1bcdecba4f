/*
 * Gathers host network details on Windows, by parsing the output of ipconfig and nbtstat and by
 * using InetAddress. getGateway chains the steps: the local address string becomes a guessed
 * gateway IP, that IP becomes a machine name, and the name becomes all of its addresses. The MAC
 * and local IP sit in static fields that each call overwrites.
 */
package com.norbefen.system;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class SystemInfor {

	private static String mac = ""; // 存放网卡地址
	private static String localIp = ""; // 本机 IP 地址

	public SystemInfor() {
	}

	public static String getMac() {

		try {
			// Windows!
			String strCommond = "ipconfig /all";
			Process p = Runtime.getRuntime().exec(strCommond);
			BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream()));
			String line = br.readLine();
			while (line != null) { // 逐行读取，寻找 Physical Address 属性行
				String nextLine = br.readLine();
				if (line.indexOf("Physical Address") > 0) { // 判断是否存在 Physical Address 属性
					// The value starts a fixed 36 characters after the start of the label; only
					// the first matching line is used, and if none matches, the earlier value of
					// mac is returned.
					int i = line.indexOf("Physical Address") + 36; // 找到 mac 地址的起始位置
					mac = line.substring(i); // 截取 mac 地址信息
					break; // 结束循环，找到 Physical Address 属性行后停止。
				}
				line = nextLine;
			}
			br.close(); // 关闭输入流
			p.waitFor(); // 等待进程结束
		} catch (Exception e) {
			mac = "";
		}
		return mac.trim();
	}

	public static String getLocalIP() {

		InetAddress inet = null;
		try {
			inet = InetAddress.getLocalHost(); // 获得主机（本机）的 IP 地址
			// InetAddress.toString gives the host name/address form that getGatewayIP expects; on
			// failure the previous value is kept.
			localIp = inet.toString(); // 获得主机字符串地址
		} catch (UnknownHostException ex) {
		}
		return localIp;
	}

    public static String getGatewayIP(String strIp) {

		String strGatewayIp = "";
		int i = strIp.indexOf("/");
		int j = strIp.lastIndexOf(".");
		if (j > i + 1 && i > 0) {
			strGatewayIp = strIp.substring(i + 1, j) + ".1";
		}
		return strGatewayIp;
	}

	public static String getNameByIp(String strIp) {

		String name="";
		try {
			// Windows!
			String strCommond = "nbtstat -a " + strIp;
			Process p = Runtime.getRuntime().exec(strCommond);

			BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream()));
			String line = br.readLine();
			while (line != null) { // 逐行读取，寻找 <00>  UNIQUE 所在行
				String nextLine = br.readLine();
				int i = line.indexOf("<00>  UNIQUE");
				if (i > 0) {
					// The name is whatever precedes the marker on its line, trimmed; it stays
					// empty if no line has the marker.
					name=line.substring(0,i).trim(); // 截取其前面的计算机名
					break;
				}
				line = nextLine;
			}
			br.close(); // 关闭输入流
			p.waitFor(); // 等待进程结束
		}catch(Exception e){
			System.out.println(e);
		}
		return name;
	}

	public static String getAllAddress(String strName){
		StringBuffer sb=new StringBuffer();
		try{
			InetAddress []inet= InetAddress.getAllByName(strName);
			for(int i=0;i<inet.length;i++){
				// Addresses are joined with no separator, and a lookup failure yields an empty
				// string.
				sb.append(inet[i].toString());
			}
		}catch(Exception e){
		}
		return sb.toString();
	}

	public static String getGateway(String strLocalIp){
		String strGatewayIP=getGatewayIP(strLocalIp);
		String strGatewayName=getNameByIp(strGatewayIP);
		return getAllAddress(strGatewayName);
	}

	public static void main(String[]args) {
		new SystemInfor();
		System.out.println(SystemInfor.getMac());
		System.out.println(SystemInfor.getLocalIP());
		String strGateway=SystemInfor.getGateway(SystemInfor.getLocalIP());
		System.out.println(strGateway);
	}
}

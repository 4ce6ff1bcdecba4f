/*
 * Sends one GET request carrying URL-encoded version, dogCode, mac and ip parameters to the
 * address in the oa.visitUrl system property, swallowing every failure.
 */
package com.norbefen.tool;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 *	<p><code>VisitUrl</code> 首次登录时访问一个地址，报告版本、MAC 和 IP</p>
 *	地址取系统属性 oa.visitUrl，默认为本机
 */
public class VisitUrl
{
	public void visit(String version, String dogCode, String mac, String ip)
	{
		try
		{
			String sUrl = System.getProperty("oa.visitUrl", "http://localhost:8080/visit")
				+ "?version=" + URLEncoder.encode(Convert.toSpaceStr(version), "UTF-8")
				+ "&dogCode=" + URLEncoder.encode(Convert.toSpaceStr(dogCode), "UTF-8")
				+ "&mac=" + URLEncoder.encode(Convert.toSpaceStr(mac), "UTF-8")
				+ "&ip=" + URLEncoder.encode(Convert.toSpaceStr(ip), "UTF-8");
			HttpURLConnection conn = (HttpURLConnection) new URL(sUrl).openConnection();
			// Two-second limits keep an unreachable address from holding up the caller.
			conn.setConnectTimeout(2000);
			conn.setReadTimeout(2000);
			// Reading the status sends the request; the response itself is ignored.
			conn.getResponseCode();
			conn.disconnect();
		}
		catch (Exception e)
		{
			System.out.println("错误原因:" + e.getMessage());
		}
	}
}

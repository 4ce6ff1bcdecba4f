/*
 * Static helpers that turn null strings into empty ones, re-decode strings as GBK, and format
 * dates with fixed patterns.
 */
package com.norbefen.tool;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *	<p><code>Convert</code> 字符串和日期的转换</p>
 */
public class Convert
{
	/**
	 *	数据库读出的字符串，null 转为空串（H2 中已是 Unicode）
	 */
	public static String toUnicode(String str)
	{
		return str == null ? "" : str;
	}

	/**
	 *	将按字节读入的 GBK 行重新解码
	 */
	public static String toGBK(String str)
	{
		try
		{
			// Each char is taken back as one ISO-8859-1 byte and the bytes are decoded as GBK; any
			// failure, including null input, returns the input unchanged.
			return new String(str.getBytes("ISO-8859-1"), "GBK");
		}
		catch (Exception e)
		{
			return str;
		}
	}

	/**
	 *	null 转为空串
	 */
	public static String toSpaceStr(String str)
	{
		return str == null ? "" : str;
	}

	/**
	 *	null 或空串转为 "0"
	 */
	public static String toZeroStr(String str)
	{
		// Only null or the exact empty string become "0"; " " is returned as is.
		return (str == null || str.equals("")) ? "0" : str;
	}

	/**
	 *	日期转为 yyyy-MM-dd HH:mm:ss
	 */
	public static String dateToString(Date date)
	{
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
	}

	/**
	 *	日期转为 yyyy-MM-dd
	 */
	public static String dateToYMD(Date date)
	{
		return new SimpleDateFormat("yyyy-MM-dd").format(date);
	}
}

package com.norbefen.tool;

/**
 *	<p><code>KenString</code> 字符串数组的处理</p>
 */
public class KenString
{
	/**
	 *	以逗号连接数组，null 返回空串
	 */
	public static String arrayToString(String[] str)
	{
		return str == null ? "" : String.join(",", str);
	}
}

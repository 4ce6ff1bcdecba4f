/*
 * Static checks that turn request strings into integer keys or verified SQL string literals, plus
 * comma joining.
 */
package com.norbefen.tool;

/**
 *	<p><code>KenString</code> 字符串数组的处理，拼入 SQL 的值的检查</p>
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

	/**
	 *	整数主键，不是整数时抛出 NumberFormatException
	 */
	public static String toKey(String str)
	{
		// " 007 " becomes "7"; null throws NullPointerException.
		return String.valueOf(Integer.parseInt(str.trim()));
	}

	/**
	 *	逐个转为整数主键
	 */
	public static String[] toKeys(String[] str)
	{
		String[] keys = new String[str.length];
		for (int i = 0; i < str.length; i++)
		{
			keys[i] = toKey(str[i]);
		}
		return keys;
	}

	/**
	 *	SQL 字符串常量：单引号括起，其中的单引号成对；不是时抛出 IllegalArgumentException
	 */
	public static String toLiteral(String str)
	{
		// The whole string must match: 'it''s' and N'abc' pass, 'a'b' fails.
		if (str == null || !str.matches("N?'([^']|'')*'"))
		{
			throw new IllegalArgumentException("不是字符串常量:" + str);
		}
		return str;
	}
}

/*
 * Instance wrappers over Convert and ConvertDate, plus SQL quote doubling and truncation.
 */
package com.norbefen.tool;

import java.util.Date;

/**
 *	<p><code>Format</code> 格式化</p>
 */
public class Format
{
	/**
	 *	单引号加倍，用于 SQL 字符串
	 */
	public String toSql(String str)
	{
		// O'Neil becomes O''Neil; null becomes an empty string.
		return str == null ? "" : str.replace("'", "''");
	}

	public String dateToString(Date date)
	{
		return Convert.dateToString(date);
	}

	public String dateToYMD(Date date)
	{
		return Convert.dateToYMD(date);
	}

	/**
	 *	截断为指定长度
	 */
	public String trunc(String str, int iLength)
	{
		// Unlike toSql, this returns null for null; "abcdef" cut to 3 gives "abc".
		return (str == null || str.length() <= iLength) ? str : str.substring(0, iLength);
	}

	/**
	 *	从第一个日期到第二个日期相差的天数
	 */
	public int interval(Date begin, Date end)
	{
		return new ConvertDate().interval(begin, end);
	}

	/**
	 *	n 天以前的日期
	 */
	public Date dayBefore(Date date, int iDays)
	{
		// Five days before is dayAfter with -5.
		return new ConvertDate().dayAfter(date, -iDays);
	}
}

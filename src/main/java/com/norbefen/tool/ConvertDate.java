/*
 * Does date arithmetic through Calendar with a numbered unit code, and counts calendar-day
 * differences through LocalDate.
 */
package com.norbefen.tool;

import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;

/**
 *	<p><code>ConvertDate</code> 日期计算</p>
 */
public class ConvertDate
{
	// 单位：1 年，2 月，3 日，4 时，5 分，6 秒
	private static final int[] UNITS = { 0, Calendar.YEAR, Calendar.MONTH, Calendar.DATE, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND };

	/**
	 *	n 天以后的日期
	 */
	public Date dayAfter(Date date, int iDays)
	{
		return dayAfter(date, iDays, 3);
	}

	/**
	 *	按单位加减时间
	 */
	public Date dayAfter(Date date, int iAmount, int iUnit)
	{
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Negative amounts move backward; unit 2 with amount 1 adds one month.
		calendar.add(UNITS[iUnit], iAmount);
		return calendar.getTime();
	}

	/**
	 *	从第一个日期到第二个日期相差的天数（按日历日）
	 */
	public int interval(Date begin, Date end)
	{
		// Times are dropped first, so 23:00 one day to 01:00 the next counts as 1, and an earlier
		// end gives a negative result.
		return (int) ChronoUnit.DAYS.between(toLocalDate(begin), toLocalDate(end));
	}

	static java.time.LocalDate toLocalDate(Date date)
	{
		return new java.sql.Date(date.getTime()).toLocalDate();
	}

	/**
	 *	日期转为 yyyy-MM-dd HH:mm:ss，null 转为空串
	 */
	public String dateToString(Date date)
	{
		return date == null ? "" : Convert.dateToString(date);
	}
}

/*
 * Resolves a rule keyword to a value. "YGID", "YGXM", "BMID" and "BMMC" read from the user given
 * at construction, "Date" and "Time" format the current moment, any other string comes back
 * unchanged, and null or "" gives "".
 */
package com.norbefen.property;

import com.norbefen.system.UserInfor;
import com.norbefen.tool.Convert;

import java.util.Date;

/**
 * 取相应值
*/

public class ValueRule
{

	private String ruleValue = ""; // 取值规则
	/**
	 * Set only by the one-argument constructor, and the four user keywords dereference it.
	 */
	private UserInfor userInfor = null; // 用户信息

	public ValueRule()
	{
	}

/**
 * 用户信息
 */
	public ValueRule(
		UserInfor userInfor_session)
	{
		userInfor = userInfor_session;
	}

/**
 * 取相应值
 */
	public String getValue(
		String strRule)
	{
		if (strRule == null || strRule.equals(""))
		{
			return "";
		}

		// Keywords match exactly and are case-sensitive.
		if (strRule.equals("YGID"))
		{
			// 员工ID
			return Integer.toString(userInfor.getYGID());
		}

		if (strRule.equals("YGXM"))
		{
			// 员工姓名
			return userInfor.getYGXM();
		}

		if (strRule.equals("BMID"))
		{
			// 部门ID
			return Integer.toString(userInfor.getYGBM());
		}

		if (strRule.equals("BMMC"))
		{
			// 部门
			return userInfor.getBMMC();
		}

		if (strRule.equals("Date"))
		{
			// 日期
			return Convert.dateToYMD(new Date());
		}

		if (strRule.equals("Time"))
		{
			// 时间
			return Convert.dateToString(new Date());
		}

		// An unknown rule is returned as its own value, e.g. "abc" gives "abc".
		ruleValue = strRule;

		return ruleValue;
	}

	public static void main(
		String[] args)
	{
		new ValueRule();
	}
}

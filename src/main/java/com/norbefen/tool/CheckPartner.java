/*
 * CheckPartner: the edition's licence check. This build has no licence and
 * none may be made: isValid() always answers false, so the jobs behind it
 * (flow.Node.getInfor, customised flow templates) stay closed.
 */
package com.norbefen.tool;

/**
 * Has no state and declares no constructor; callers use the static isValid directly.
 */
public class CheckPartner
{
	/**
	 *	是否有合作伙伴许可，本版本没有许可
	 */
	public static boolean isValid()
	{
		return false;
	}
}

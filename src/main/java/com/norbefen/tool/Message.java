/*
 * Holds two public constant strings naming the edition and declares nothing else.
 */
package com.norbefen.tool;

/**
 *	<p><code>Message</code> 版本信息</p>
 */
public class Message
{
	public static final String DOG_VERSION = "FREE";
	public static final String OA_VERSION = "办公自动化系统 免费版";
}

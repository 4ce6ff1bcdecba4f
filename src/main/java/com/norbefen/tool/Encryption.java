/*
 * Reversible XOR of UTF-8 bytes against a fixed key, written as uppercase hex, so getDecrypt on
 * the output of getEncrypt restores the text.
 */
package com.norbefen.tool;

import java.nio.charset.StandardCharsets;

/**
 *	<p><code>Encryption</code> 存储密码的加密和解密</p>
 *	与密钥逐字节异或后写成十六进制，结果中没有单引号
 */
public class Encryption
{
	private static final byte[] KEY = "oa-password-key".getBytes(StandardCharsets.UTF_8);

	public Encryption()
	{
	}

	/**
	 *	加密
	 */
	public static String getEncrypt(String str)
	{
		byte[] bytes = Convert.toSpaceStr(str).getBytes(StandardCharsets.UTF_8);
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < bytes.length; i++)
		{
			// Each byte becomes two hex digits, so three ASCII characters give six; the key
			// repeats cyclically.
			sb.append(String.format("%02X", (bytes[i] ^ KEY[i % KEY.length]) & 0xFF));
		}
		return sb.toString();
	}

	/**
	 *	解密
	 */
	public static String getDecrypt(String str)
	{
		str = Convert.toSpaceStr(str);
		// An odd trailing character is ignored, and a non-hex pair throws NumberFormatException.
		byte[] bytes = new byte[str.length() / 2];
		for (int i = 0; i < bytes.length; i++)
		{
			bytes[i] = (byte) (Integer.parseInt(str.substring(i * 2, i * 2 + 2), 16) ^ KEY[i % KEY.length]);
		}
		return new String(bytes, StandardCharsets.UTF_8);
	}
}

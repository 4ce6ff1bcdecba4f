/*
 * Process-wide singleton that hands out keys for each key name through a cached KeyInfo built with
 * POOL_SIZE, and registers new names by inserting a row into XT_ZDZZ. Both public methods
 * synchronize on the one instance, which also guards the unsynchronized HashMap.
 */
package com.norbefen.database;

import java.sql.PreparedStatement;
import java.util.HashMap;

/**
 *	<p><code>KeyGenerator</code> 主键生成器，按键名从 XT_ZDZZ 成批取得键值</p>
 */
public class KeyGenerator
{
	private static final int POOL_SIZE = 10;		// 每次取得的键值个数
	private static KeyGenerator keyGenerator = new KeyGenerator();
	private HashMap keyList = new HashMap();

	private KeyGenerator()
	{
	}

	public static KeyGenerator getInstance()
	{
		return keyGenerator;
	}

	/**
	 *	取得下一个键值，键名不存在时抛出异常
	 */
	public synchronized int getNextKey(String sKeyName) throws KeyGenException
	{
		KeyInfo keyInfo = (KeyInfo) keyList.get(sKeyName);
		if (keyInfo == null)
		{
			// The first request for a name creates and caches its KeyInfo.
			keyInfo = new KeyInfo(POOL_SIZE, sKeyName);
			keyList.put(sKeyName, keyInfo);
		}
		return keyInfo.getNextKey();
	}

	/**
	 *	登记一个新的键名，当前值为 iValue
	 */
	public synchronized void createKeyName(String sKeyName, int iValue)
	{
		DataConn dataConn = new DataConn();
		try
		{
			PreparedStatement pstmt = dataConn.getConnection().prepareStatement("insert into XT_ZDZZ (seq_name, curr_value) values (?, ?)");
			pstmt.setString(1, sKeyName);
			pstmt.setInt(2, iValue);
			pstmt.executeUpdate();
			pstmt.close();
			// Runs only after the insert succeeded, so the next getNextKey for this name builds a
			// fresh KeyInfo; a failing insert is printed and leaves the cache as it was.
			keyList.remove(sKeyName);
		}
		catch (Exception e)
		{
			System.out.println("错误原因:" + e.getMessage());
		}
		finally
		{
			dataConn.close();
		}
	}
}

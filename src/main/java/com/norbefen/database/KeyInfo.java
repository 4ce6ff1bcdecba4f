/*
 * Hands out integer keys for one named counter in XT_ZDZZ by reserving a block of poolSize values
 * at a time. The constructor reserves the first block. getNextKey returns keys from keyMin up to
 * keyMax, and once the block is used up it calls fillKeys, which raises curr_value by poolSize and
 * reads the new value back.
 */
package com.norbefen.database;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class KeyInfo
{
	private String keyName;
	private int nextKey;
	private int keyMin;
	private int keyMax;
	private int poolSize;

	public KeyInfo(int poolSize, String name) throws KeyGenException
	{
		this.poolSize = poolSize;
		this.keyName = name;
		fillKeys();
	}

	public int getKeyMax()
	{
		return keyMax;
	}

	public int getKeyMin()
	{
		return keyMin;
	}

	public int getNextKey() throws KeyGenException
	{
		// Example: with poolSize 10, if curr_value is raised to 30 the block is 21..30; after 30
		// is returned nextKey is 31, so the next call refills before it returns.
		if(nextKey > keyMax)
		{
				fillKeys();
		}
		return nextKey++;
	}

	private void fillKeys() throws KeyGenException
	{
		DataConn dataConn=null;
		try
		{
			dataConn =new DataConn();
			// get the next keys from the database
			Connection conn = dataConn.getConnection();
			PreparedStatement pstmt = null;
			ResultSet rs = null;
			String sql = null;

			//确保键值是存在的
			sql = "select curr_value from XT_ZDZZ where seq_name = ? ";

			pstmt = conn.prepareStatement(sql);

			pstmt.setString(1, keyName);
			rs = pstmt.executeQuery();
			if (!rs.next())
				throw new KeyGenException(new StringBuffer("KeyGenerator001 Exception 键名(").append(keyName).append(")不存在").toString());
			rs.close();
			pstmt.close();
			//更新键值，并在同一事务中读回，其他进程的更新要等本事务提交
			conn.setAutoCommit(false);
			sql = "update XT_ZDZZ set curr_value = curr_value + ?  where seq_name = ?";
			pstmt = conn.prepareStatement(sql);
			pstmt.setInt(1, poolSize);
			pstmt.setString(2, keyName);
			pstmt.executeUpdate();			
			//取得键值
			sql = "select curr_value from XT_ZDZZ where seq_name = ? ";
			pstmt = conn.prepareStatement(sql);
			pstmt.setString(1, keyName);
			rs = pstmt.executeQuery();
			int keyFromDB = 0;
			if (rs.next())
			{
				keyFromDB = rs.getInt(1);
			} else
			{
				throw new KeyGenException("KeyGenerator002 生成键值不成功！");
			}

			conn.commit();
			keyMax = keyFromDB;
			// Makes the block exactly poolSize keys, ending at the stored value.
			keyMin = keyFromDB - poolSize + 1;
			nextKey = keyMin;
		}
		catch (Exception ex)
		{
 			// Every failure, including the KeyGenException thrown above, is wrapped in a new
 			// KeyGenException with an empty message and the original as its chained exception.
 			throw new KeyGenException(null, null, ex);
		}
		finally
		{
			// The DataConn is closed whether or not the reservation succeeded.
			if (dataConn != null)
			{
				dataConn.close();
        }
      }
   }
}

/*
 * Writes operation-log rows into table XT_RZB over one JDBC connection. The constructor opens that
 * connection and every writeLog overload closes it in its finally block, so each instance serves a
 * single log call and the next call needs a new SystemLog. The first overload inserts one row from
 * content the caller supplies. The other three first select the named fields of matching records
 * in another table, join each row's values into one content string, and insert one log row per
 * selected record. Every insert gets the client IP, the current date string, a key from
 * KeyGenerator and truncated type and content; failure is reported as a false return plus the
 * message that getErroMsg returns.
 */
package com.norbefen.system;

import com.norbefen.database.DataConn;
import com.norbefen.database.KeyGenerator;
import com.norbefen.tool.Format;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

/** <b>function:</b>生成系统操作日志 */
public class SystemLog {
	/**
	 * Limit passed to Format.trunc for the CZNR value in every overload; in the select-based
	 * overloads it is applied after a record's fields are joined.
	 */
	private static final int CONTENT_MAX_LENGTH = 128; //操作内容字段的最大长度
	/**
	 * Limit passed to Format.trunc for the CZLB value before it is bound.
	 */
	private static final int DO_TYPE_MAX_LENGTH = 10; //操作类别字段的最大长度
	/**
	 * Holds the latest failure text and is never reset on success, so it is only meaningful after
	 * a false return; closeConnection can overwrite it again from a finally block.
	 */
	private String errorMessage = ""; //错误信息
	/**
	 * Shared by all overloads and closed at the end of each one; null when DataConn supplied none,
	 * which every writeLog checks first.
	 */
	private Connection connection = null; //用于数据库连接的Connection对象
	/**
	 * Set from the request during each write and bound as IPDZ for every row that call inserts.
	 */
	private String clientIp = null; //用户的IP地址

	/** 构造函数，新建数据库连接 */
	public SystemLog() {
		DataConn conn = new DataConn();
		// The connection is taken once here, not per call; if it is null, each writeLog returns
		// false with a connection message instead of throwing.
		connection=conn.getConnection();
	}

	/** 获取错误信息 */
	public String getErroMsg() {
		return errorMessage;
	}

	/** 在日志文件中新增记录(简单的记录，如“退出系统”。复杂的记录请使用其后的函数)
	 * @param request HttpServletRequest:当前页面的HttpServletRequest,非空
	 * @param userId int：操作人员的ID号,非空
	 * @param barId int:功能栏目编号,非空
	 * @param doType String:操作类别
	 * @param content String:操作内容描述,非空
	 * @return boolean:插入是否成功，成功=true：插入失败=false
	 */
	public boolean writeLog(HttpServletRequest request, int userId, int barId, String doType, String content) {
		boolean isSuccess = true; //返回值
		//操作数据库失败
		if (connection == null) {
			errorMessage = "数据库连接失败";
			return false;
		}
		// Only null or empty content is rejected before trimming, so content of just spaces passes
		// and is stored trimmed to empty; this return also closes the connection.
		if (content == null || content.equals("")) {
			errorMessage = "日志内容不能为空";
			closeConnection();
			return false;
		} else {
			content = content.trim();
		}

		// The request must be non-null; its remote address is what goes into IPDZ.
		clientIp = request.getRemoteAddr(); //客户的IP地址
		PreparedStatement pstmt = null; //用于数据处理的PreparedStatement对象
		String sqlString = null; //定义查询或是更新数据库的操作

		sqlString = "insert into XT_RZB(YGID, CZLB, LMID, IPDZ, CZRQ, CZNR, RZID)values(?,?,?,?,?,?,?)";
		Date ctDate = new Date(); //当前日期
		String dateStr = null; //当前日期
		Format format = new Format();
		// The date is stored as the string Format.dateToString produces and bound with setString
		// as CZRQ.
		dateStr = format.dateToString(ctDate);
		content = format.trunc(content, CONTENT_MAX_LENGTH); //将操作内容截断
		doType = format.trunc(doType, DO_TYPE_MAX_LENGTH); //将操作类别截断
		try {
			// The log key is fetched before the statement is prepared; any exception from here on
			// sets isSuccess false and records a message, and finally closes the connection in
			// every case.
			int iRZID = KeyGenerator.getInstance().getNextKey("XT_RZB");
			pstmt = connection.prepareStatement(sqlString);
			pstmt.setInt(1, userId);
			pstmt.setString(2, doType);
			pstmt.setInt(3, barId);
			pstmt.setString(4, this.clientIp);
			pstmt.setString(5, dateStr);
			pstmt.setString(6, content);
			pstmt.setInt(7, iRZID);
			pstmt.executeUpdate();
			pstmt.close();
		} catch (SQLException sqle) {
			isSuccess = false;
			errorMessage = "数据库操作发生异常:" + sqle.getMessage();
		} catch (Exception e) {
			errorMessage = "常规错误：" + e.getMessage();
			isSuccess = false;
		} finally {
			closeConnection(); //关闭连接
		}
		return isSuccess;
	}

	/** 根据关键字及表名在日志文件中新增记录
	 * @param request httpServletRequest:当前页面的HttpServletRequest,非空
	 * @param userId int：操作人员的ID号,非空
	 * @param barId int:功能栏目编号,非空
	 * @param doType String:操作类别
	 * @param idArray String[]:关键字值构成的字符串数组,按keyName查出对应记录后写入日志
	 * @param tableName String:数据库中的表名，仅一个表，非空
	 * @param keyName String:数据库中的关键字段，非空
	 * @param fieldStr String:数据库中的字段，可以为一个或多个
	 * @return boolean:插入是否成功，成功=true：插入失败=false
	 */
	public boolean writeLog(HttpServletRequest request, int userId, int barId, String doType, String idArray[], String tableName, String keyName, String fieldStr) {
		boolean isSuccess = true; //是否执行成功了
		PreparedStatement pstmt = null; //定义statement对象
		ResultSet rs = null; //定义resultSet对象
		try {
			// Validation failures are thrown as plain Exceptions so the general catch records them
			// with its prefix and the finally block still closes the connection.
			if (connection == null)
				throw new Exception("数据库连接失败");
			if (idArray == null)
				throw new Exception("删除的关键字数组不能为空");
			if (tableName == null || keyName == null)
				throw new Exception("传入的表名或关键字段名不能为空");

			String keyStr = null; //存储条件字符串(参数占位符)
			int length = 0;
			// One placeholder per key: for three ids the loop yields "?", then "?,?", then
			// "?,?,?"; a single id takes the shortcut branch with the same result.
			length = idArray.length;
			//相关条件的字符串
			if (length == 1) {
				keyStr = "?";
			} else {
				for (int i = 0; i < length; i++) {
					if (i == 0)
						keyStr = "?";
					else
						keyStr = keyStr + ",?";
				}
			}
			ArrayList ctList = new ArrayList(); //存储记录的数组列表
			Format format = new Format();
			StringTokenizer st = null; //分解字符串
			int fieldNum = 0; //字段数目
			String sqlString = null; //SQL语句字符串
			String content = ""; //某格记录的日志信息
			//先取得将要删除的内容
			st = new StringTokenizer(fieldStr, ",");
			// fieldNum decides how many result columns are read per row, so it must equal the
			// column count of the select; fieldStr is split on commas only, so "NAME,CODE" gives
			// 2.
			fieldNum = st.countTokens();
			// Table, key and field names go into the SQL text directly; only the id values are
			// bound, each with setString whatever the key column type is.
			sqlString = "select " + fieldStr + " from " + tableName + " where " + keyName + " in (" + keyStr + ")";
			pstmt = connection.prepareStatement(sqlString);
			for (int i = 0; i < length; i++)
				pstmt.setString(i + 1, idArray[i]);
			rs = pstmt.executeQuery();
			// Each row's columns are joined with "__": values a and b become "a__b", then
			// truncated to 128, and content is reset for the next row.
			while (rs.next()) {
				for (int i = 1; i <= fieldNum; i++) {
					if (i == 1)
						content = rs.getString(i);
					else
						content = content + "__" + rs.getString(i);
				}
				content = format.trunc(content, CONTENT_MAX_LENGTH); //将内容截断
				ctList.add(content);
				content = "";
			}
			rs.close();
			pstmt.close();

			//写入日志
			clientIp = request.getRemoteAddr(); //用户的IP地址
			Date ctDate = new Date(); //当前的日期
			String dateStr = null; //当前日期
			dateStr = format.dateToString(ctDate);
			doType = format.trunc(doType, DO_TYPE_MAX_LENGTH); //将操作类别截断
			String prefixSqlString = "insert into XT_RZB(YGID, CZLB, LMID, IPDZ, CZRQ, CZNR, RZID)values(?,?,?,?,?,?,?)";
			// All contents are gathered before the insert is prepared because pstmt is reused; one
			// prepared statement is rebound and executed per collected row.
			pstmt = connection.prepareStatement(prefixSqlString);
			Iterator iter = ctList.iterator();
			// When the select found no rows, nothing is inserted and the method still returns
			// true.
			while (iter.hasNext()) {
				// A fresh key is taken for each inserted row, while IP, date and doType are the
				// same for all rows of this call.
				int iRZID = KeyGenerator.getInstance().getNextKey("XT_RZB");
				pstmt.setInt(1, userId);
				pstmt.setString(2, doType);
				pstmt.setInt(3, barId);
				pstmt.setString(4, this.clientIp);
				pstmt.setString(5, dateStr);
				pstmt.setString(6, (String) iter.next());
				pstmt.setInt(7, iRZID);
				pstmt.executeUpdate();
			}
			pstmt.close();

		} catch (SQLException sqle) {
			isSuccess = false;
			errorMessage = "发生数据库操作错误：" + sqle.getMessage();
		} catch (Exception e) {
			errorMessage = "常规错误：" + e.getMessage();
			isSuccess = false;
		} finally {
			closeConnection();
		}
		return isSuccess;
	}

	/** 根据关键字及表名写入将要删除的内容在日志文件中的内容
	 * @param request httpServletRequest:当前页面的HttpServletRequest,非空
	 * @param userId int：操作人员的ID号,非空
	 * @param barId int:功能栏目编号,非空
	 * @param doType String:操作类别
	 * @param idArray String[]:关键字值构成的字符串数组,按keyName查出对应记录后写入日志
	 * @param tableName String:数据库中的表名，仅一个表，非空
	 * @param keyName String:数据库中的关键字段，非空
	 * @param fieldStr String:数据库中的字段，可以为一个或多个
	 * @param fieldDesc String:相应字段fieldStr的描述，与字段的顺序相同，
	 * @return boolean:插入是否成功，成功=true：插入失败=false
	 */
	public boolean writeLog(HttpServletRequest request, int userId, int barId, String doType, String idArray[], String tableName, String keyName, String fieldStr, String fieldDesc) {
		boolean isSuccess = true; //是否执行成功了
		PreparedStatement pstmt = null; //定义statement对象
		ResultSet rs = null; //定义resultSet对象
		try {
			if (connection == null)
				throw new Exception("数据库连接失败");
			if (idArray == null)
				throw new Exception("删除的关键字数组不能为空");
			if (tableName == null || keyName == null)
				throw new Exception("传入的表名或关键字段名不能为空");

			String keyStr = null; //存储条件字符串(参数占位符)
			int length = 0;
			length = idArray.length;
			//相关条件的字符串
			if (length == 1) {
				keyStr = "?";
			} else {
				for (int i = 0; i < length; i++) {
					if (i == 0)
						keyStr = "?";
					else
						keyStr = keyStr + ",?";
				}
			}
			ArrayList ctList = new ArrayList(); //存储记录的数组列表
			Format format = new Format();
			StringTokenizer st = null; //分解字符串
			int fieldNum = 0; //字段数目
			int fieldDescNum = 0;
			String sqlString = null; //SQL语句字符串
			String descArray[] = null; //记录描述数组
			//先取得将要删除的内容
			st = new StringTokenizer(fieldStr, ",");
			fieldNum = st.countTokens();
			// st is replaced by a tokenizer over fieldDesc; countTokens does not consume tokens,
			// so the loop below still reads every description.
			st = new StringTokenizer(fieldDesc, ",");
			fieldDescNum = st.countTokens();
			// Mismatched counts throw before any query runs, so nothing is logged and the message
			// reports that the counts differ.
			if (fieldNum != fieldDescNum) {
				throw new Exception("删除的字段数跟描述的字段数不一致");
			} else {
				descArray = new String[fieldDescNum];
				int i = 0;
				while (st.hasMoreTokens()) {
					descArray[i] = st.nextToken();
					i++;
				}
			}

			String content = ""; //某格记录的日志信息
			sqlString = "select " + fieldStr + " from " + tableName + " where " + keyName + " in (" + keyStr + ")";
			pstmt = connection.prepareStatement(sqlString);
			for (int i = 0; i < length; i++)
				pstmt.setString(i + 1, idArray[i]);
			rs = pstmt.executeQuery();
			// Each value is prefixed by the description in the same position: fields NAME,CODE
			// with descriptions Name=,Code= and values a,b give "Name=a__Code=b".
			while (rs.next()) {
				for (int i = 1; i <= fieldNum; i++) {
					if (i == 1)
						content = descArray[0] + rs.getString(i);
					else
						content = content + "__" + descArray[i - 1] + rs.getString(i);
				}
				content = format.trunc(content, CONTENT_MAX_LENGTH); //将内容截断
				ctList.add(content);
				content = "";
			}
			rs.close();
			pstmt.close();

			//写入日志
			clientIp = request.getRemoteAddr(); //用户的IP地址
			Date ctDate = new Date(); //当前的日期
			String dateStr = null; //当前日期
			dateStr = format.dateToString(ctDate);
			doType = format.trunc(doType, DO_TYPE_MAX_LENGTH); //将操作类别截断
			String prefixSqlString = "insert into XT_RZB(YGID, CZLB, LMID, IPDZ, CZRQ, CZNR, RZID)values(?,?,?,?,?,?,?)";
			pstmt = connection.prepareStatement(prefixSqlString);
			Iterator iter = ctList.iterator();
			while (iter.hasNext()) {
				int iRZID = KeyGenerator.getInstance().getNextKey("XT_RZB");
				pstmt.setInt(1, userId);
				pstmt.setString(2, doType);
				pstmt.setInt(3, barId);
				pstmt.setString(4, this.clientIp);
				pstmt.setString(5, dateStr);
				pstmt.setString(6, (String) iter.next());
				pstmt.setInt(7, iRZID);
				pstmt.executeUpdate();
			}
			pstmt.close();

		} catch (SQLException sqle) {
			isSuccess = false;
			errorMessage = "发生数据库操作错误：" + sqle.getMessage();
		} catch (Exception e) {
			errorMessage = "常规错误：" + e.getMessage();
			isSuccess = false;
		} finally {
			closeConnection();
		}
		return isSuccess;
	}

	/** 根据主键ID写入将要删除的内容在日志文件中的内容
	 * @param request httpServletRequest:当前页面的HttpServletRequest,非空
	 * @param userId int：操作人员的ID号,非空
	 * @param barId int:功能栏目编号,非空
	 * @param doType String:操作类别
	 * @param ID int：主键ID
	 * @param tableName String:数据库中的表名，仅一个表，非空
	 * @param keyName String:数据库中的关键字段，非空
	 * @param fieldStr String:数据库中的字段，可以为一个或多个
	 * @param fieldDesc String:相应字段fieldStr的描述，与字段的顺序相同，
	 * @return boolean:插入是否成功，成功=true：插入失败=false
	 */
	public boolean writeLog(HttpServletRequest request, int userId, int barId, String doType, int ID, String tableName, String keyName, String fieldStr, String fieldDesc) {
		boolean isSuccess = true; //是否执行成功了
		PreparedStatement pstmt = null; //定义statement对象
		ResultSet rs = null; //定义resultSet对象
		try {
			if (connection == null)
				throw new Exception("数据库连接失败");

			// No idArray check is needed here because the key is a single int.
			if (tableName == null || keyName == null)
				throw new Exception("传入的表名或关键字段名不能为空");

			ArrayList ctList = new ArrayList(); //存储记录的数组列表
			Format format = new Format();
			StringTokenizer st = null; //分解字符串
			int fieldNum = 0; //字段数目
			int fieldDescNum = 0;
			String sqlString = null; //SQL语句字符串
			String descArray[] = null; //记录描述数组
			//先取得将要删除的内容
			st = new StringTokenizer(fieldStr, ",");
			fieldNum = st.countTokens();
			st = new StringTokenizer(fieldDesc, ",");
			fieldDescNum = st.countTokens();
			if (fieldNum != fieldDescNum) {
				throw new Exception("删除的字段数跟描述的字段数不一致");
			} else {
				descArray = new String[fieldDescNum];
				int i = 0;
				while (st.hasMoreTokens()) {
					descArray[i] = st.nextToken();
					i++;
				}
			}

			String content = ""; //某格记录的日志信息
			// The ID is written into the SQL text as a quoted literal, so this statement binds no
			// parameters.
			sqlString = "select " + fieldStr + " from " + tableName + " where " + keyName + " = '" + ID + "'";
			pstmt = connection.prepareStatement(sqlString);
			rs = pstmt.executeQuery();
			// Every row matching the key yields its own log entry, so several matches write
			// several rows.
			while (rs.next()) {
				for (int i = 1; i <= fieldNum; i++) {
					if (i == 1)
						content = descArray[0] + rs.getString(i);
					else
						content = content + "__" + descArray[i - 1] + rs.getString(i);
				}
				content = format.trunc(content, CONTENT_MAX_LENGTH); //将内容截断
				ctList.add(content);
				content = "";
			}
			rs.close();
			pstmt.close();

			//写入日志
			clientIp = request.getRemoteAddr(); //用户的IP地址
			Date ctDate = new Date(); //当前的日期
			String dateStr = null; //当前日期
			dateStr = format.dateToString(ctDate);
			doType = format.trunc(doType, DO_TYPE_MAX_LENGTH); //将操作类别截断
			String prefixSqlString = "insert into XT_RZB(YGID, CZLB, LMID, IPDZ, CZRQ, CZNR, RZID)values(?,?,?,?,?,?,?)";
			pstmt = connection.prepareStatement(prefixSqlString);
			Iterator iter = ctList.iterator();
			while (iter.hasNext()) {
				// As in the other overloads, each inserted row gets its own key while the shared
				// values are rebound unchanged.
				int iRZID = KeyGenerator.getInstance().getNextKey("XT_RZB");
				pstmt.setInt(1, userId);
				pstmt.setString(2, doType);
				pstmt.setInt(3, barId);
				pstmt.setString(4, this.clientIp);
				pstmt.setString(5, dateStr);
				pstmt.setString(6, (String) iter.next());
				pstmt.setInt(7, iRZID);
				pstmt.executeUpdate();
			}
			pstmt.close();

		} catch (SQLException sqle) {
			isSuccess = false;
			errorMessage = "发生数据库操作错误：" + sqle.getMessage();
		} catch (Exception e) {
			errorMessage = "常规错误：" + e.getMessage();
			isSuccess = false;
		} finally {
			closeConnection();
		}
		return isSuccess;
	}
	//关闭连接
	private void closeConnection() {
		try {
			// Skips the close when the connection is absent or already closed; a failure here
			// replaces errorMessage but does not change the value writeLog returns.
			if (connection != null && !connection.isClosed()) {
				connection.close();
			}
		} catch (Exception e) {
			errorMessage = "关闭数据库发生错误:" + e.getMessage();
		}
	}
}

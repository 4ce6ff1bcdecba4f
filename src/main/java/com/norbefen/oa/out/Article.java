/*
 * Reads fields from table OA_WCWZ through the connection, statement and result-set fields
 * inherited from Base, and carries the same page-link constants as the sibling modules, with
 * module id 41. Construct it first: the constructor opens the one connection that both queries
 * reuse. getWZDLXM reads one column by WZID. getWZDLRY collects the WZRY values for an employee
 * whose WZKS-to-WZJS range covers today. On failure, each method prints the SQL error message and
 * returns its default.
 */
package com.norbefen.oa.out;

import com.norbefen.database.Base;
import com.norbefen.database.DataConn;
import com.norbefen.tool.Convert;

import java.sql.SQLException;
import java.util.Date;

public class Article extends Base
{

public Article(DataConn dataConn)
{
          this.dataConn = dataConn;
          conn = dataConn.getConnection();
}

public static final String strLevel = "../../";

public static final String strLink_list = "article_list.jsp";

public static final String strLink_update = "article_update.jsp";

public static final String strLink_action = "article_control.jsp";

public static final int iModuleID = 41;

/**
根据WZID查询WZDLXM字段
*/
public String getWZDLXM(int iWZID)
{
	String temp = "";
	
	try{
		// iWZID is an int, so only a numeric literal enters the SQL text.
		sSQL = "select WZDLXM from OA_WCWZ where WZID="+iWZID;
		stmt = conn.createStatement();
		rs = stmt.executeQuery(sSQL);
		// Only the first matching row is used; if none matches, the result stays an empty string.
		if(rs.next())
			temp = Convert.toUnicode(rs.getString(1));

		rs.close();
		stmt.close();
	}catch(SQLException e)
	{
		System.out.println("错误原因:"+e.getMessage());
	}

	return temp;
}

public String getWZDLRY(int iYGID)
{
	// Starting from "0" keeps the result a non-empty comma list; for example, rows 5 and 7 give
	// "0,5,7".
	String temp = "0";
	try{
		String today = Convert.dateToYMD(new Date());
		// Today's date string from Convert.dateToYMD must lie inclusively between WZKS and WZJS.
		sSQL = new StringBuffer(" select DISTINCT WZRY from OA_WCWZ where WZDLRY=")
			   .append(iYGID).append(" AND WZKS<='").append(today).append("' and WZJS>='").append(today).append("'")
			   .toString();
		stmt = conn.createStatement();
		rs = stmt.executeQuery(sSQL);
		while(rs.next())
			temp += "," + rs.getInt("WZRY");	
		
		rs.close();
		stmt.close();
	}catch(SQLException e)
	{
		System.out.println("错误原因:"+e.getMessage());
	}
	return temp;
}

public static void main(String[] args)
{
	DataConn dataConn = new DataConn();
	Article article = new Article(dataConn);
	System.out.println(article.getWZDLXM(1));
	System.out.println(article.getWZDLRY(3));
}
}

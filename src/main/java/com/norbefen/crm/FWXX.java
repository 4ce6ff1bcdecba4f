/*
 * Reads and writes rows of table CRMJIPIN_FWXX over one JDBC connection taken from a DataConn, and
 * turns each row into an FWXXInfo. The getInfor overloads load a single record. The getList
 * overloads load many, one of them as a sorted page through DataList, which also fills pageInfor.
 * The add, update and both delete methods hand column arrays and where clauses to a new DataAction
 * on each call. All methods share fields inherited from DataBase (conn, stmt, rs, sSQL, arrayList,
 * flag, strMessage), so calls on one instance overwrite each other's statement and result state,
 * and currentInfo keeps the record from the last read for the no-argument getInfor.
 */
package com.norbefen.crm;

import com.norbefen.database.DataAction;
import com.norbefen.database.DataBase;
import com.norbefen.database.DataConn;
import com.norbefen.database.DataList;
import com.norbefen.database.PageInfor;
import com.norbefen.database.KeyGenerator;
import com.norbefen.tool.Convert;
import com.norbefen.tool.KenString;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class FWXX extends DataBase {
    //数据库表字段的相关设置
    private final String keyName = "XXID";
    private final String tableName = "CRMJIPIN_FWXX";
    /**
     * Column order here fixes the positions read back by index: XXID is 1, XXRY is 11 and XXRQ is
     * 12 in every getInt/getString call below, so adding or reordering a column means renumbering
     * all four row mappings.
     */
    private final String columnList = "XXID,XXBH,XXFWLX,XXXGKH,XXFWXM,XXFZR,XXKSRQ,XXJSRQ,XXWC,XXBZ,XXRY,XXRQ";
    /**
     * Same names in the same order as columnList; add and update pair columns[i] with
     * value_str[i], so their arrays need 12 entries in exactly this order.
     */
    private final String columns[] = {"XXID","XXBH","XXFWLX","XXXGKH","XXFWXM","XXFZR","XXKSRQ","XXJSRQ","XXWC","XXBZ","XXRY","XXRQ"};
	/**
	 * Overwritten by every update and delete call, so it only ever holds the clause of the most
	 * recent one.
	 */
	private String whereClause = "";

    //类的相关信息
    private static boolean loaded = false;
    private static String className = "FWXX";

    //当前记录信息
   	private FWXXInfo currentInfo = null;

	/**
	 * Assigns neither dataConn nor conn, which every query and write method below uses.
	 */
	public FWXX() {}

    /*-----------------------------------------------------------
    自定义构造函数: 构造函数
	------------------------------------------------------------*/
    public FWXX(DataConn thisConn) {
        // The connection is fetched once here and reused by every statement this instance creates.
        this.dataConn = thisConn;
        this.conn = dataConn.getConnection();
    }

    /*-----------------------------------------------------------
    ** 方法名: getInfor 
    ** 功  能: 读取服务信息信息
    ** 参  数: 无
    ** 参数说明:
    ** 返 回 值: 服务信息信息
    ------------------------------------------------------------*/
   	public Object getInfor() {
   		// Returns whatever the last read left: null after a miss or an SQLException, the single
   		// record after getInfor(int) or getInfor(String), and the last row mapped after a getList
   		// call.
   		return currentInfo;
   	}

    /*-----------------------------------------------------------
    ** 方法名: getInfor 
    ** 功  能: 读取服务信息
    ** 参  数 :int iKey
    ** 参数说明:iKey : 主键值
    ** 返 回 值: 服务信息
    ------------------------------------------------------------*/
	public Object getInfor(int iKey) {
        // Cleared first so that a miss or a failed query returns null instead of the previous
        // record.
        currentInfo = null;
        try {
            // iKey is an int, so it is appended unquoted; for example 42 gives select
            // XXID,...,XXRQ from CRMJIPIN_FWXX where XXID=42.
            sSQL = new StringBuffer("select ").append(columnList).append(" from ").append(tableName).append(" where ").append(
                    keyName).append("=").append(iKey).toString();
            stmt = conn.createStatement();
            rs = stmt.executeQuery(sSQL);

            // Only the first row is mapped; any further rows in the result are ignored.
            if (rs.next()) {
                currentInfo = new FWXXInfo();
                currentInfo.setXXID(rs.getInt(1));
                currentInfo.setXXBH(Convert.toUnicode(rs.getString(2)));
                currentInfo.setXXFWLX(Convert.toUnicode(rs.getString(3)));
                currentInfo.setXXXGKH(Convert.toUnicode(rs.getString(4)));
                currentInfo.setXXFWXM(Convert.toUnicode(rs.getString(5)));
                currentInfo.setXXFZR(Convert.toUnicode(rs.getString(6)));
                currentInfo.setXXKSRQ(Convert.toUnicode(rs.getString(7)));
                currentInfo.setXXJSRQ(Convert.toUnicode(rs.getString(8)));
                currentInfo.setXXWC(Convert.toUnicode(rs.getString(9)));
                currentInfo.setXXBZ(Convert.toUnicode(rs.getString(10)));
                // XXRY is read with getInt, so a SQL NULL in that column arrives as 0 rather than
                // null.
                currentInfo.setXXRY(rs.getInt(11));
                currentInfo.setXXRQ(Convert.toUnicode(rs.getString(12)));
            }

            rs.close();
            stmt.close();
        } catch (SQLException ex) {
            // A failure is only printed, so the method returns null, the same result as a missing
            // record.
            System.out.println(new StringBuffer("错误原因:").append(ex.getMessage()).toString());
        }
        return currentInfo;
    }
	
	/*-----------------------------------------------------------
    ** 方法名: getInfor 
    ** 功  能: 读取服务信息信息
    ** 参  数 :String sCondition
    ** 参数说明:sCondition : 查询条件
    ** 返 回 值: 服务信息信息
    ------------------------------------------------------------*/
    public Object getInfor(String sCondition) {
        currentInfo = null;
        try {
            // sCondition is inserted as raw SQL after where 1=1 and, so it must be a complete,
            // non-empty predicate such as XXRY=3.
            sSQL = new StringBuffer(" select ").append(columnList).append(" from ").append(tableName).append(" where 1=1 and ").append(sCondition).toString();
            stmt = conn.createStatement();
            rs = stmt.executeQuery(sSQL);

            // Maps only the first matching row; no order by is added, so which row comes first is
            // up to the database.
            if (rs.next()) {
                currentInfo = new FWXXInfo();
                currentInfo.setXXID(rs.getInt(1));
                currentInfo.setXXBH(Convert.toUnicode(rs.getString(2)));
                currentInfo.setXXFWLX(Convert.toUnicode(rs.getString(3)));
                currentInfo.setXXXGKH(Convert.toUnicode(rs.getString(4)));
                currentInfo.setXXFWXM(Convert.toUnicode(rs.getString(5)));
                currentInfo.setXXFZR(Convert.toUnicode(rs.getString(6)));
                currentInfo.setXXKSRQ(Convert.toUnicode(rs.getString(7)));
                currentInfo.setXXJSRQ(Convert.toUnicode(rs.getString(8)));
                currentInfo.setXXWC(Convert.toUnicode(rs.getString(9)));
                currentInfo.setXXBZ(Convert.toUnicode(rs.getString(10)));
                currentInfo.setXXRY(rs.getInt(11));
                currentInfo.setXXRQ(Convert.toUnicode(rs.getString(12)));
            }

            rs.close();
            stmt.close();
        } catch (SQLException ex) {
            System.out.println(new StringBuffer("错误原因:").append(ex.getMessage()).toString());
        }
        return currentInfo;
    }

	/*-----------------------------------------------------------
    ** 方法名: getList 
    ** 功  能: 返回服务信息的列表
    ** 参  数 :String sCondition
    ** 参数说明:sCondition : 查询条件
    ** 返 回 值: 服务信息的列表
    ------------------------------------------------------------*/
    public Collection getList(String sCondition) {
        // Also leaves currentInfo pointing at the last row mapped, or null when nothing matches.
        currentInfo = null;
        try {
            sSQL = new StringBuffer(" select ").append(columnList).append(" from ").append(tableName).append(" where 1=1 and ").append(sCondition).toString();
            stmt = conn.createStatement();
            rs = stmt.executeQuery(sSQL);

            // The list is created only after the query succeeds; the catch block replaces it, so a
            // failure returns an empty list and never a partial or earlier one.
            arrayList = new ArrayList();

            while (rs.next()) {
                currentInfo = new FWXXInfo();
                currentInfo.setXXID(rs.getInt(1));
                currentInfo.setXXBH(Convert.toUnicode(rs.getString(2)));
                currentInfo.setXXFWLX(Convert.toUnicode(rs.getString(3)));
                currentInfo.setXXXGKH(Convert.toUnicode(rs.getString(4)));
                currentInfo.setXXFWXM(Convert.toUnicode(rs.getString(5)));
                currentInfo.setXXFZR(Convert.toUnicode(rs.getString(6)));
                currentInfo.setXXKSRQ(Convert.toUnicode(rs.getString(7)));
                currentInfo.setXXJSRQ(Convert.toUnicode(rs.getString(8)));
                currentInfo.setXXWC(Convert.toUnicode(rs.getString(9)));
                currentInfo.setXXBZ(Convert.toUnicode(rs.getString(10)));
                currentInfo.setXXRY(rs.getInt(11));
                currentInfo.setXXRQ(Convert.toUnicode(rs.getString(12)));
                // Each row gets its own FWXXInfo, so the list elements are separate objects.
                arrayList.add(currentInfo);
            }

            rs.close();
            stmt.close();
        } catch (SQLException ex) {
            System.out.println(new StringBuffer("错误原因:").append(ex.getMessage()).toString());
            arrayList = new ArrayList();
            // Only the failure path writes strMessage; a successful call leaves any earlier
            // message in place.
            strMessage = ex.getMessage();
        }
        return arrayList;
    }

    /*-----------------------------------------------------------
    ** 方法名: getList 
    ** 功  能:返回服务信息的列表
    ** 参  数: String sCondition, String sSortField, int iOrder, int iCurrentPage
    ** 参数说明:
    ** sCondition : 查询条件
    ** sSortField : 排序字段
    ** iOrder : 排序方式
    ** iCurrentPage : 当前页
    ** 返 回 值: 服务信息的列表
    ------------------------------------------------------------*/
    public Collection getList(String sCondition, String sSortField,
            int iOrder, int iCurrentPage) {
        currentInfo = null;
        try {
            sSQL = new StringBuffer(" select ").append(columnList).append(" from ").append(tableName).append(" where 1=1 and ").append(sCondition).toString();
            stmt = conn.createStatement();
            // The rows read below come from DataList.getResultSet, which receives the table,
            // column list, condition, sort field, order and page number.
            DataList rsData = new DataList(stmt);
            rs = rsData.getResultSet(tableName, columnList, sCondition,
                    sSortField, iOrder, iCurrentPage);
            // Page details are read after getResultSet has run, so they come from this query.
            pageInfor = rsData.getPageInfor();
            arrayList = new ArrayList();
            while (rs.next()) {
                currentInfo = new FWXXInfo();
                currentInfo.setXXID(rs.getInt(1));
                currentInfo.setXXBH(Convert.toUnicode(rs.getString(2)));
                currentInfo.setXXFWLX(Convert.toUnicode(rs.getString(3)));
                currentInfo.setXXXGKH(Convert.toUnicode(rs.getString(4)));
                currentInfo.setXXFWXM(Convert.toUnicode(rs.getString(5)));
                currentInfo.setXXFZR(Convert.toUnicode(rs.getString(6)));
                currentInfo.setXXKSRQ(Convert.toUnicode(rs.getString(7)));
                currentInfo.setXXJSRQ(Convert.toUnicode(rs.getString(8)));
                currentInfo.setXXWC(Convert.toUnicode(rs.getString(9)));
                currentInfo.setXXBZ(Convert.toUnicode(rs.getString(10)));
                currentInfo.setXXRY(rs.getInt(11));
                currentInfo.setXXRQ(Convert.toUnicode(rs.getString(12)));
                arrayList.add(currentInfo);
            }

            rs.close();
            stmt.close();
        } catch (SQLException ex) {
        	System.out.println(new StringBuffer("错误原因:").append(ex.getMessage()).toString());
        	arrayList = new ArrayList();
        	// On failure pageInfor is replaced with a fresh PageInfor, so it never describes an
        	// earlier query's page.
        	pageInfor = new PageInfor();
        	strMessage = ex.getMessage();
        }
        return arrayList;
    }
    
    /*-----------------------------------------------------------
    ** 方法名: add 
    ** 功  能: 数据库增加记录
    ** 参  数: String[] value_str
    ** 参数说明: value_str :需要增加的字段值数组
    ** 返 回 值: 该次操作成功的标志
    ------------------------------------------------------------*/
	public boolean add(String[] value_str) throws Exception {
        // Reset before the call so that flag reflects this operation only.
        flag = false;
        DataAction action = new DataAction(dataConn);
		try {
			// A new key is drawn for the table before inserting; for example key 57 sets
			// value_str[0] to 57 and value_str[1] to 'CRMJIPIN_FWXX57', with the single quotes
			// written into that entry while the key stays unquoted.
			int iKey = KeyGenerator.getInstance().getNextKey(tableName);
			// The caller's array is changed in place, so anything it held at index 0 and 1 is
			// discarded.
			value_str[0] = String.valueOf(iKey);
			value_str[1] = new StringBuffer("'").append(tableName).append(iKey).append("'").toString();
			flag = action.add(tableName, columns, value_str);
			strMessage = action.getMessage();
		} catch (Exception e) {
			// Any exception, including one from key generation, reaches the caller with flag still
			// false.
			throw e;
		}
		return flag;
	}
    
    /*-----------------------------------------------------------
    ** 方法名: update 
    ** 功  能: 更新数据库记录
    ** 参  数: String[] value_str
    ** 参数说明: value_str : 需要更新的字段值数组
    ** 返 回 值: 该次操作成功的标志
    ------------------------------------------------------------*/
	public boolean update(String[] value_str) throws Exception {
        flag = false;
        DataAction action = new DataAction(dataConn);
		try {
			// The key goes through toKey before the clause is built, so a value_str[0] of ' 015'
			// gives XXID = 15, and a non-numeric key throws NumberFormatException before any
			// database work.
			whereClause = new StringBuffer(columns[0]).append(" = ").append(toKey(value_str[0])).toString();
			flag = action.update(tableName, columns, value_str, whereClause);
			strMessage = action.getMessage();
		} catch (Exception e) {
			throw e;
		}
		return flag;
	}

    /*-----------------------------------------------------------
    ** 方法名: delete 
    ** 功  能: 删除数据库中的记录
    ** 参  数: String sKey
    ** 参数说明:sKey : 主键字符串
    ** 返 回 值: 该次操作成功的标志
    ------------------------------------------------------------*/
	public boolean delete(String sKey) throws Exception {
        flag = false;
        DataAction action = new DataAction(dataConn);
		try {
			// Same toKey check as update; a null sKey throws NullPointerException from trim.
			whereClause = new StringBuffer(keyName).append("=").append(toKey(sKey)).toString();
			flag = action.delete(tableName, whereClause);
			strMessage = action.getMessage();            
		} catch (Exception e) {
			throw e;
		}
		return flag;
	}
    
    /*-----------------------------------------------------------
    ** 方法名: delete 
    ** 功  能: 删除数据库中的记录
    ** 参  数: String[] sID
    ** 参数说明: sID : 主键字符串
    ** 返 回 值: 该次操作成功的标志
    ------------------------------------------------------------*/
	public boolean delete(String[] sID) throws Exception {
        flag = false;
        DataAction action = new DataAction(dataConn);
		try {
			// All keys are converted before any delete is issued, so one bad entry, as in {"7",
			// "x"}, throws and removes nothing.
			String[] keys = new String[sID.length];
			for (int i = 0; i < sID.length; i++) {
				keys[i] = toKey(sID[i]);
			}
			String str = KenString.arrayToString(keys);
			// For example {" 7", "012"} becomes keys 7 and 12, which are passed through
			// KenString.arrayToString and placed inside XXID in (...).
			whereClause = new StringBuffer(keyName).append(" in (").append(str).append(")").toString();
			flag = action.delete(tableName, whereClause);
			strMessage = action.getMessage();
		} catch (Exception e) {
			throw e;
		}
		return flag;
	}

	/**
	 * Parses as a long and prints it back, which strips surrounding spaces and leading zeros ('
	 * 0042 ' becomes 42) and throws on anything but an optional sign and digits, so only a plain
	 * whole number reaches the where clauses.
	 */
	private static String toKey(String sKey) {
		return String.valueOf(Long.parseLong(sKey.trim()));
	}

}

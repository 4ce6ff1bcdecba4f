/*
 * Reads and writes rows of the XT_LMB table, turning each row into a BarInfor. The query methods
 * select the nine columns in fieldNames order and fill a BarInfor from result columns 1 to 9 in
 * that same order. add, update, setDelete and delete instead pass caller-built SQL fragments
 * through DataAction. The statement, result set, SQL text, result collections, pageInfor, flag and
 * strMessage are fields inherited from DataBase and shared by every method. One instance must
 * therefore not run calls concurrently, and strMessage reflects only the latest call that set it.
 */
package com.norbefen.system;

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
import java.util.HashMap;

/**
 * 栏目表
 */
public class Bar extends DataBase {
	/** 栏目表的表名称 */
	private String tableName = "XT_LMB";
	/** 栏目表的 字段名称 */
	private String[] fieldNames = {"LMID", "LMMC", "LMLJ", "LMTP", "LMGL", "LMSJ", "LMSX","LMBJ", "LMLX"};
	/**
	 * This scratch buffer holds the WHERE text that add, update, setDelete and delete pass to
	 * DataAction. After a call it holds that call's last condition.
	 */
	private String condition = "";
	/**
	 * Every query reuses this object. getInfor resets it to null first, so a missed lookup does
	 * not return the previous row.
	 */
	private BarInfor barInfor = null;

	/**
	 * 构造函数，构造了一个栏目类，需要一个数据库连接。
	 * @param dataConnection 一个已经初始化了的数据库连接
	 */
	public Bar(DataConn dataConnection) {
		// Both are kept: DataAction and CreateMenu need the DataConn, and the query methods create
		// statements from the raw Connection.
		dataConn = dataConnection;
		conn = dataConn.getConnection();
	}

	/**
	 * 查询一条信息， 返回信息类对象
	 * @param iLMID 要查询的项目主键值
	 * @return 结果信息类，返回 null 对象表示不成功
	 */
	public Object getInfor(int iLMID){
		barInfor = null;
	   	try {
			// iLMID is an int, so the WHERE clause is numeric. The column list order fixes the
			// rs.getXxx indexes read below.
			sSQL = "select " + fieldNames[0] + "," + fieldNames[1] + "," + fieldNames[2] + "," + fieldNames[3] + "," + fieldNames[4] + "," + fieldNames[5] + "," + fieldNames[6] + "," + fieldNames[7] + "," + fieldNames[8] + " from " + tableName +  " where LMID=" + iLMID;
			stmt = conn.createStatement();
			rs = stmt.executeQuery(sSQL);
			//如果有记录
			if(rs.next()){
				barInfor = new BarInfor();

				iLMID = rs.getInt(1);
				barInfor.setLMID(iLMID);
				barInfor.setLMMC(Convert.toUnicode(rs.getString(2)));
				barInfor.setLMLJ(Convert.toUnicode(rs.getString(3)));
				barInfor.setLMTP(Convert.toUnicode(rs.getString(4)));
				barInfor.setLMGL(rs.getInt(5));
				barInfor.setLMSJ(rs.getInt(6));
				barInfor.setLMSX(rs.getInt(7));
				barInfor.setLMBJ(rs.getInt(8));
				barInfor.setLMLX(rs.getInt(9));
			}
			rs.close();
			stmt.close();
	   	}
	   	catch(SQLException e) {
		    // Only SQLException is caught. The caller gets null, and the reason is printed but not
		    // stored in strMessage.
		    System.out.println("错误原因:" + e.getMessage());
	   	}
        return barInfor;
	}

	/**
	 * 查询一组信息， 返回一个HasMap集合对象
	 * @param sCondition 条件
	 * @return HasMap 以栏目主键为键的结果信息对象的集合
	 */
	public HashMap getHashMap(String sCondition){
		int iLMID = 0;
	   	try {
			// sCondition is appended after WHERE as it stands, so it must be a complete predicate
			// such as LMSJ=3. An empty one gives invalid SQL, which lands in the catch and returns
			// an empty map.
			sSQL = "select " + fieldNames[0] + "," + fieldNames[1] + "," + fieldNames[2] + "," + fieldNames[3] + "," + fieldNames[4] + "," + fieldNames[5] + "," + fieldNames[6] + "," + fieldNames[7] + "," + fieldNames[8] + " from " + tableName + " WHERE " + sCondition;
			stmt = conn.createStatement();
			rs = stmt.executeQuery(sSQL);
			hashMap = new HashMap();
			while(rs.next()){
				barInfor = new BarInfor();

				iLMID = rs.getInt(1);
				barInfor.setLMID(iLMID);
				barInfor.setLMMC(Convert.toUnicode(rs.getString(2)));
				barInfor.setLMLJ(Convert.toUnicode(rs.getString(3)));
				barInfor.setLMTP(Convert.toUnicode(rs.getString(4)));
				barInfor.setLMGL(rs.getInt(5));
				barInfor.setLMSJ(rs.getInt(6));
				barInfor.setLMSX(rs.getInt(7));
				barInfor.setLMBJ(rs.getInt(8));
				barInfor.setLMLX(rs.getInt(9));
				// The map is keyed by LMID boxed as Integer, so lookups must use Integer keys.
				hashMap.put(new Integer(iLMID), barInfor);
			}
			rs.close();
			stmt.close();
	   	}
	   	catch(Exception ex){
	   		System.out.println(ex.getMessage());
	   		// On any failure the caller gets a fresh empty map rather than the rows read so far,
	   		// with the reason in strMessage.
	   		hashMap = new HashMap();
	   		strMessage = ex.getMessage();
	   	}
		return hashMap;
	}

	/**
	 * 查询一组信息， 返回一个List集合对象
	 * @param sCondition 条件
	 * @return List 结果信息对象的集合
	 */
	public Collection getList(String sCondition){
		int iLMID = 0;
	   	try{
			sSQL = "select " + fieldNames[0] + "," + fieldNames[1] + "," + fieldNames[2] + "," + fieldNames[3] + "," + fieldNames[4] + "," + fieldNames[5] + "," + fieldNames[6] + "," + fieldNames[7] + "," + fieldNames[8] + " from " + tableName + " WHERE " + sCondition;
			stmt = conn.createStatement();
			rs = stmt.executeQuery(sSQL);
			arrayList = new ArrayList();
			while(rs.next()){
				barInfor = new BarInfor();

				iLMID = rs.getInt(1);
				barInfor.setLMID(iLMID);
				barInfor.setLMMC(Convert.toUnicode(rs.getString(2)));
				barInfor.setLMLJ(Convert.toUnicode(rs.getString(3)));
				barInfor.setLMTP(Convert.toUnicode(rs.getString(4)));
				barInfor.setLMGL(rs.getInt(5));
				barInfor.setLMSJ(rs.getInt(6));
				barInfor.setLMSX(rs.getInt(7));
				barInfor.setLMBJ(rs.getInt(8));
				barInfor.setLMLX(rs.getInt(9));
				arrayList.add(barInfor);
			}
			rs.close();
			stmt.close();
	   	}
	   	catch(Exception ex){
	   		System.out.println(ex.getMessage());
	   		// As in getHashMap, a failure returns an empty list instead of a partial one.
	   		arrayList = new ArrayList();
	   		strMessage = ex.getMessage();
	   	}
		return arrayList;
	}

	/**
	 * 查询一组信息， 返回一个List集合对象
	 * @param sCondition 条件
	 * @param sSortField 需要排序的字段名称
	 * @param iOrder 排序的方式
	 * @param iCurrentPage 当前页，不分页可以为0
	 * @return List 结果信息对象的集合
	 */
	public Collection getList(String sCondition, String sSortField, int iOrder, int iCurrentPage){
		int iLMID = 0;
		try {
			stmt = conn.createStatement();
			DataList dataList = new DataList(stmt);
			// DataList builds and runs the sorted, possibly paged query itself. The column string
			// must still keep the order the getXxx indexes below rely on.
			rs = dataList.getResultSet(tableName, fieldNames[0] + "," + fieldNames[1] + "," + fieldNames[2] + "," + fieldNames[3] + "," + fieldNames[4] + "," + fieldNames[5] + "," + fieldNames[6] + "," + fieldNames[7] + "," + fieldNames[8],
				sCondition, sSortField, iOrder, iCurrentPage);
			// pageInfor is captured right after the query so callers can read the paging state
			// once this returns. On failure it is replaced by an empty PageInfor.
			pageInfor = dataList.getPageInfor();
			arrayList = new ArrayList();
			while(rs.next()){
				barInfor = new BarInfor();

				iLMID = rs.getInt(1);
				barInfor.setLMID(iLMID);
				barInfor.setLMMC(Convert.toUnicode(rs.getString(2)));
				barInfor.setLMLJ(Convert.toUnicode(rs.getString(3)));
				barInfor.setLMTP(Convert.toUnicode(rs.getString(4)));
				barInfor.setLMGL(rs.getInt(5));
				barInfor.setLMSJ(rs.getInt(6));
				barInfor.setLMSX(rs.getInt(7));
				barInfor.setLMBJ(rs.getInt(8));
				barInfor.setLMLX(rs.getInt(9));
				arrayList.add(barInfor);
			}
			rs.close();
			stmt.close();
       	}
       	catch(Exception ex){
       		System.out.println(ex.getMessage());
       		arrayList = new ArrayList();
       		pageInfor = new PageInfor();
       		strMessage = ex.getMessage();
       	}
       	return arrayList;
	}

	/**
	 * 添加一条信息
	 * @throw Exception 各种异常的信息，让调用者自己处理
	 * @param value_str 要添加数据的值
	 * @return 返回 true 表示添加成功，false 表示失败
	 */
	public boolean add(String[] value_str) throws Exception{
		// Starting from false makes every early return report failure, with strMessage saying why.
		flag = false;
		// value_str follows fieldNames order (0 LMID, 1 LMMC, 5 LMSJ, 8 LMLX and so on). Its
		// elements are pasted into the conditions below as they are, so each must already be a SQL
		// literal.
		DataAction dataAction = new DataAction(dataConn);
		try {
			// 获得递增的值
			value_str[0] = "'" + KeyGenerator.getInstance().getNextKey(tableName) + "'";
			// 这里是判断主键值是否唯一，true 为存在
			condition = fieldNames[0] + "=" + value_str[0];
			// The generated key is written back into value_str[0], wrapped in quotes, so the
			// caller's array changes even when the insert is refused.
			if(dataAction.isExist(tableName, condition)){
				strMessage = "主键值已经存在！";
				return flag;
			}
			//判断相同级别上条目的名称是否存在相同的
			condition = fieldNames[1] + "=" + value_str[1] + " AND " + fieldNames[5] + "=" + value_str[5] + " AND " + fieldNames[8] + "=" + value_str[8];
			// A name is refused only when another row has the same name, the same parent (LMSJ)
			// and the same type (LMLX). The same name under a different parent is accepted.
			if(dataAction.isExist(tableName, condition)){
				strMessage = "改栏目名称已经存在！";
				return flag;
			}
			flag = dataAction.add(tableName, fieldNames, value_str);
			strMessage = dataAction.getMessage();
		} catch (Exception ex) {
			// The exception is rethrown unchanged, so the caller sees DataAction and KeyGenerator
			// errors directly, while refusals come back as false with strMessage set.
			throw ex;
		}
		return flag;
	}

	/**
	 * 修改一条信息
	 * @throw Exception 各种异常的信息，让调用者自己处理
	 * @param value_str 要修改数据的值
	 * @return 返回 true 表示修改成功，false 表示失败
	 */
	public boolean update(String[] value_str) throws Exception{
		flag = false;
		DataAction dataAction = new DataAction(dataConn);
		try {
			//判断相同上级上条目的名称是否存在相同的
			condition = fieldNames[0] + " <> " + value_str[0] + " AND " + fieldNames[1] + "=" + value_str[1] + " AND " + fieldNames[5] + "=" + value_str[5] + " AND " + fieldNames[8] + "=" + value_str[8];
			// The LMID <> clause excludes the row being edited, so saving a row without renaming
			// it does not clash with itself.
			if(dataAction.isExist(tableName, condition)){
				strMessage = "栏目名称已经存在！";
				return flag;
			}
			// The row to change is picked by value_str[0], its LMID.
			condition = fieldNames[0] + " = " + value_str[0];
			flag = dataAction.update(tableName, fieldNames, value_str, condition);
			strMessage = dataAction.getMessage();
		} catch (Exception ex) {
			throw ex;
		}
		return flag;
	}

	/**
	 * 修改一个栏目及其下级栏目的删除标记
	 * @throw Exception 各种异常的信息，让调用者自己处理
	 * @param sLMID 要修改删除标记的主键值
	 * @param iFlag 删除标记，为0 时为没有删除，为1时为已经删除
	 * @return 返回 true 表示修改成功，false 表示失败
	 */
	public boolean setDelete(String sLMID, int iFlag) throws Exception{
		flag = false;
		DataAction dataAction = new DataAction(dataConn);
		// The condition reaches the row and its direct children only. With sLMID 5 it flags LMID 5
		// and every row whose LMSJ is 5, but not rows whose parent is one of those children.
		try {
			//取得查找的条件
			condition = "LMID=" + sLMID + " OR LMSJ=" + sLMID;
			//执行修改
			flag = dataAction.update(tableName, fieldNames[7] + "=" + iFlag, condition);
			strMessage = dataAction.getMessage();
		} catch (Exception ex) {
			throw ex;
		}
		return flag;
	}

	/**
	 * 修改一组信息的删除标记
	 * @throw Exception 各种异常的信息，让调用者自己处理
	 * @param id_str 要修改标记主键的集合
	 * @param iFlag 删除标记，为0 时为没有删除，为1时为已经删除
	 * @return 返回 true 表示修改成功，false 表示失败
	 */
	public boolean setDelete(String[] id_str, int iFlag) throws Exception{
		flag = false;
		DataAction dataAction = new DataAction(dataConn);
		// This applies the same one-level cascade as the single-id version to every id in the IN
		// list built by KenString.arrayToString.
		try {
			//取得主键的值
			String idStr = KenString.arrayToString(id_str);
			//取得查找的条件
			condition = " LMID in (" + idStr + ") OR LMSJ in (" + idStr + ")";
			//执行修改
			flag = dataAction.update(tableName, fieldNames[7] + "=" + iFlag, condition);
			strMessage = dataAction.getMessage();
		} catch (Exception ex) {
			throw ex;
		}
		return flag;
	}

	/**
	 * 删除一组栏目及其下级栏目
	 * @throw Exception 各种异常的信息，让调用者自己处理
	 * @param id_str 要删除的主键值集合
	 * @return 返回 true 表示删除成功，false 表示失败
	 */
	public boolean delete(String[] id_str) throws Exception{
		flag = false;
		DataAction dataAction = new DataAction(dataConn);
		// Rows are removed rather than flagged, with the same one-level reach: children of the
		// listed rows go, but their own children stay.
		try {
			//取得主键的值
			String idStr = KenString.arrayToString(id_str);
			//取得查找的条件
			condition = " LMID in (" + idStr + ") OR LMSJ in (" + idStr + ")";
			//执行删除
			flag = dataAction.delete(tableName, condition);
			strMessage = dataAction.getMessage();
		} catch (Exception ex) {
			throw ex;
		}
		return flag;
	}

	/**
	 * 创建服务器端菜单
	 * @param sRootPath 当前网站的根路径
	 * @return flag 表示是否创建服务器端菜单成功，true 表示成功，false 表示失败
	 * @throws Exception 各种异常的信息，让调用者自己处理
	 */
	public boolean createMenu(String sRootPath) throws Exception{
		flag = false;
		try {
			// Menu building is handed to CreateMenu with the same DataConn. Only its result and
			// message are copied here.
			CreateMenu createMenu = new CreateMenu(dataConn);
			flag = createMenu.createMenu(sRootPath);
			strMessage = createMenu.getMessage();
		} catch (Exception ex) {
			throw ex;
		}
		return flag;
	}
	
	/**
	 * 取得栏目或者菜单的名称
	 * @param iLMID 获得栏目的ID标识
	 * @return LMMC 返回栏目或者菜单的名称
	 */
	public String getBarName(int iLMID){
		String temp = "";
	   	try {
			sSQL = "select " + fieldNames[1] + " from " + tableName +  " where LMID=" + iLMID;
			stmt = conn.createStatement();
			rs = stmt.executeQuery(sSQL);
			//如果有记录
			if(rs.next()){
				// The result stays "" when no row matches and also when an SQLException occurs.
				temp = Convert.toUnicode(rs.getString(1));
			}
			rs.close();
			stmt.close();
	   	}
	   	catch(SQLException e) {
		    System.out.println("错误原因:" + e.getMessage());
	   	}
        return temp;
	}
	
	/**
	 * 取得栏目或者菜单父节点的名称
	 * @param iLMID 获得栏目的ID标识
	 * @return LMMC 返回栏目或者菜单父的名称
	 */
	public String getParentBarName(int iLMID){
		String temp = "";
	   	try {
	   		stmt = conn.createStatement();
	   		int iLMSJ = 0;
			sSQL = "select " + fieldNames[5] + " from " + tableName +  " where LMID=" + iLMID;
			rs = stmt.executeQuery(sSQL);
			//如果有记录
			if(rs.next()){
				iLMSJ = rs.getInt(1);
			}
			// If the first query finds no row, iLMSJ stays 0 and this looks for LMID 0, giving ""
			// unless such a row exists.
			sSQL = "select " + fieldNames[1] + " from " + tableName +  " where LMID=" + iLMSJ;
			// Executing again on the same Statement closes the first result set, as JDBC requires,
			// so only this second one is closed below.
			rs = stmt.executeQuery(sSQL);
			//如果有记录
			if(rs.next()){
				temp = Convert.toUnicode(rs.getString(1));
			}
			rs.close();
			stmt.close();
	   	}
	   	catch(SQLException e) {
		    System.out.println("错误原因:" + e.getMessage());
	   	}
        return temp;
	}
	/**
	 * 测试
	 */
	public static void main(String[] args) {
		DataConn dataConn = new DataConn();
		// This only constructs the objects; nothing is queried.
		Bar bar = new Bar(dataConn);
	}
}

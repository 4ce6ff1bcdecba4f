/*
 * Reads and writes rows of table CRMJIPIN_GYSLX over one JDBC connection and turns each row into a
 * GYSLXInfo with nineteen columns in the fixed order of columnList. Queries build SQL text, run it
 * on a Statement from the shared connection and copy the columns by position, so the setter order,
 * the column list and the value arrays given to add and update must stay in step. Inserts, updates
 * and deletes go through DataAction, which reports its result text through strMessage. The infor,
 * arrayList, pageInfor and statement fields are reused by every call on the same instance, so each
 * call overwrites what the previous one left there.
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

/**
 * Extends DataBase, which supplies the fields dataConn, conn, sSQL, stmt, rs, arrayList,
 * pageInfor, strMessage and flag, since none of them is declared in this class.
 */
public class GYSLX extends DataBase 
{

	// KEY.....................
	private final String keyColumn = "GLXID";

	// TABLE NAME.....................
	private final String tableName = "CRMJIPIN_GYSLX";

	// COLUMN NAME.....................
	private final String columnList = "GLXID,GLXBH,GLXKH,GLXBM,GLXZW,GLXMC,GLXCW,GLXZY,GLXBGDH,GLXYDDH,GLXYJ,GLXQT,GLXSR,GLXTX,GLXTXTS,GLXBZ,GLXRY,GLXRYXM,GLXRQ";
	/**
	 * Index i of columns names the column at result position i+1 and the value at value_str[i];
	 * the 19 names give columns.length 19, and columns[0] is GLXID, which add overwrites and
	 * update uses as the key.
	 */
	private final String[] columns = columnList.split(",");
	/**
	 * Holds the last WHERE text built by update or a delete method; each call replaces it before
	 * use.
	 */
	private String whereClause = "";

	// CLASS INFOMATION.....................
	private GYSLXInfo infor = null;

	// CLASS CONSTRUCTION.....................
	public GYSLX()
	{
		
	}
	private static boolean loaded=false;
	private static String className="GYSLX";
	
	        
		/** constructor.   */
        public GYSLX(DataConn dataConnection) {
	        // The connection is fetched once here: queries use conn, while add, update and delete
	        // pass dataConn to DataAction. The no-argument constructor leaves both unset, so an
	        // instance must be built with this constructor before any query or write.
	        this.dataConn = dataConnection;
			this.conn=dataConn.getConnection();	              
        }

	// GET ACTION.....................
	/**
	 * getInfor GYSLX......................
	 */
	public Object getInfor()
	{
		// Returns what the last getInfor or getList call left in infor: null after a miss or a
		// failure, or the last row read by a list.
		return infor;
	}
	
		 /** 根据一个int类型的主键值查询GYSLX
     * @param iKey The key value of int type. 
	 * @return Return a infor   */ 
    public Object getInfor(int iKey) {
        //set null for instance variable
        infor = null;
        // infor is reset first, so null is returned when no row has this key or the query fails;
        // the int is appended to the text, so key 7 gives "... where GLXID=7".
        try{
		        sSQL = new StringBuffer("select " 
						 + columnList + " from " + tableName 
						 + " where " + keyColumn + "=").append(iKey).toString() ;
		        stmt = conn.createStatement();
		        rs = stmt.executeQuery(sSQL); 
		         //get data from ResultSet to infor
		        if (rs.next()) {
					// Only the first row is mapped; positions 1, 15 and 17 are read as ints, and
					// every other column passes through Convert.toUnicode except position 3, which
					// is stored as returned.
					infor = new GYSLXInfo();
			        infor.setGLXID(rs.getInt(1)); 
			        infor.setGLXBH(Convert.toUnicode(rs.getString(2)));
			        infor.setGLXKH(	rs.getString(3));
			        infor.setGLXBM(Convert.toUnicode(rs.getString(4)));
			        infor.setGLXZW(Convert.toUnicode(rs.getString(5)));
			        infor.setGLXMC(Convert.toUnicode(rs.getString(6)));
			        infor.setGLXCW(Convert.toUnicode(rs.getString(7)));
			        infor.setGLXZY(Convert.toUnicode(rs.getString(8)));
			        infor.setGLXBGDH(Convert.toUnicode(rs.getString(9)));
			        infor.setGLXYDDH(Convert.toUnicode(rs.getString(10)));
			        infor.setGLXYJ(Convert.toUnicode(rs.getString(11)));
			        infor.setGLXQT(Convert.toUnicode(rs.getString(12)));
			        infor.setGLXSR(Convert.toUnicode(rs.getString(13)));
			        infor.setGLXTX(Convert.toUnicode(rs.getString(14)));
			        infor.setGLXTXTS(rs.getInt(15));
			        infor.setGLXBZ(Convert.toUnicode(rs.getString(16)));
			        infor.setGLXRY(rs.getInt(17));
			        infor.setGLXRYXM(Convert.toUnicode(rs.getString(18)));
			        infor.setGLXRQ(Convert.toUnicode(rs.getString(19)));
				}
				// Closing happens here only on success; on SQLException the message is printed,
				// stmt is closed through DataConn.close and null is returned.
				rs.close();
				stmt.close();
		} catch(SQLException e){
	            System.out.println("错误原因:" + e.getMessage());
	            DataConn.close(stmt);
        }
		return infor;
	}

	/**
	 *根据查询条件返回一个GYSLX
	 * @return 返回GYSLXInfo类型实例
	 */
    public Object getInfor(String sCondition) {
        //首先把实例变量设置为null
        infor = null;
        // sCondition is pasted after "where 1=1 and ", so it must be a complete, non-empty
        // expression; "GLXRY=5" gives "select ... from CRMJIPIN_GYSLX where 1=1 and GLXRY=5".
        try{
            sSQL = new StringBuffer(" select " + columnList
							 + " from " + tableName 
							 + " where 1=1 and "+sCondition).toString();
           stmt = conn.createStatement();
           rs = stmt.executeQuery(sSQL); 
            //从ResultSet获取数据
           if(rs.next()) {
				// When several rows match, only the first one the database returns is mapped, with
				// the same column handling as getInfor(int).
				infor = new GYSLXInfo();
		        infor.setGLXID(rs.getInt(1)); 
		        infor.setGLXBH(Convert.toUnicode(rs.getString(2)	));
		        infor.setGLXKH(	rs.getString(3)	);
		        infor.setGLXBM(Convert.toUnicode(rs.getString(4)	));
		        infor.setGLXZW(Convert.toUnicode(rs.getString(5)	));
		        infor.setGLXMC(Convert.toUnicode(rs.getString(6)	));
		        infor.setGLXCW(Convert.toUnicode(rs.getString(7)	));
		        infor.setGLXZY(Convert.toUnicode(rs.getString(8)	));
		        infor.setGLXBGDH(Convert.toUnicode(rs.getString(9)	));
		        infor.setGLXYDDH(Convert.toUnicode(rs.getString(10)	));
		        infor.setGLXYJ(Convert.toUnicode(rs.getString(11)	));
		        infor.setGLXQT(Convert.toUnicode(rs.getString(12)	));
		        infor.setGLXSR(Convert.toUnicode(rs.getString(13)	));
		        infor.setGLXTX(Convert.toUnicode(rs.getString(14)	));
		        infor.setGLXTXTS(rs.getInt(15));
		        infor.setGLXBZ(Convert.toUnicode(rs.getString(16)	));
		        infor.setGLXRY(rs.getInt(17));
		        infor.setGLXRYXM(Convert.toUnicode(rs.getString(18)	));
		        infor.setGLXRQ(Convert.toUnicode(rs.getString(19)	));
		   }
		   rs.close();
		   stmt.close();
		} catch(SQLException e){
	            System.out.println("错误原因:" + e.getMessage());
	            DataConn.close(stmt);
        }
		 return infor;
    }
	
	/**
	 * getList GYSLX......................
	 */
	public Collection getList(String sCondition)
	{

		// The condition follows the same rule as getInfor(String); each row gets a fresh
		// GYSLXInfo, so list entries are distinct, and infor ends as the last row, or null when
		// nothing matched.
		infor = null;
		try{
		        sSQL = new StringBuffer(" select " + columnList
					 + " from " + tableName 
					 + " where 1=1 and "+sCondition).toString();
		       stmt = conn.createStatement();
		       rs = stmt.executeQuery(sSQL); 
				//store data into vo
				arrayList = new ArrayList();
				while (rs.next())
				{
					infor = new GYSLXInfo();
				    infor.setGLXID(rs.getInt(1)); 
				    infor.setGLXBH(Convert.toUnicode(rs.getString(2)	));
				    infor.setGLXKH(	rs.getString(3)	);
				    infor.setGLXBM(Convert.toUnicode(rs.getString(4)	));
				    infor.setGLXZW(Convert.toUnicode(rs.getString(5)	));
				    infor.setGLXMC(Convert.toUnicode(rs.getString(6)	));
				    infor.setGLXCW(Convert.toUnicode(rs.getString(7)	));
				    infor.setGLXZY(Convert.toUnicode(rs.getString(8)	));
				    infor.setGLXBGDH(Convert.toUnicode(rs.getString(9)	));
				    infor.setGLXYDDH(Convert.toUnicode(rs.getString(10)	));
				    infor.setGLXYJ(Convert.toUnicode(rs.getString(11)	));
				    infor.setGLXQT(Convert.toUnicode(rs.getString(12)	));
				    infor.setGLXSR(Convert.toUnicode(rs.getString(13)	));
				    infor.setGLXTX(Convert.toUnicode(rs.getString(14)	));
				    infor.setGLXTXTS(rs.getInt(15));
				    infor.setGLXBZ(Convert.toUnicode(rs.getString(16)	));
				    infor.setGLXRY(rs.getInt(17));
				    infor.setGLXRYXM(Convert.toUnicode(rs.getString(18)	));
				    infor.setGLXRQ(Convert.toUnicode(rs.getString(19)	));
				    arrayList.add(infor);
				}
				rs.close();
				stmt.close();
		} catch(SQLException e){
	            System.out.println("错误原因:" + e.getMessage());
	            DataConn.close(stmt);
	            // On failure the caller gets an empty list instead of null, any rows read before
	            // the error are dropped, and the error text is kept in strMessage.
	            arrayList = new ArrayList();
	            strMessage = e.getMessage();
        }
		return arrayList;
	}
	
	
	 /** getList GYSLX. 根据条件、排序字段、排序,以及当前页号取相应的记录集。
     * @param sCondition The condition how to query.
     * @param sSortField The sort field.
     * @param iOrder The sort order. 
     * @param iCurrentPage The selected page number.  
     * @return Return a Collection of GYSLXInfo .   */
    public Collection getList(String sCondition, String sSortField, int iOrder, int iCurrentPage) {
        infor = null;
        try{
		        sSQL = new StringBuffer(" select " + columnList
					 + " from " + tableName 
					 + " where 1=1 and "+sCondition).toString();
		       stmt = conn.createStatement();
				//分页查询结果
			   DataList dataList = new DataList(stmt);
		       // Rows come from DataList.getResultSet, which receives the table, column list,
		       // condition, sort field, order value and page number; columns are still read by
		       // position, so they must come back in columnList order.
		       rs = dataList.getResultSet(tableName,columnList, sCondition,sSortField, iOrder,iCurrentPage);
			   // pageInfor is taken from the same DataList right after the query, so it describes
			   // the page just fetched.
			   pageInfor =  dataList.getPageInfor();
				//从ResultSet获取数据
				arrayList = new ArrayList();
				while (rs.next())
				{
					infor = new GYSLXInfo();
				    infor.setGLXID(rs.getInt(1)); 
				    infor.setGLXBH(Convert.toUnicode(rs.getString(2)	));
				    infor.setGLXKH(	rs.getString(3)	);
				    infor.setGLXBM(Convert.toUnicode(rs.getString(4)	));
				    infor.setGLXZW(Convert.toUnicode(rs.getString(5)	));
				    infor.setGLXMC(Convert.toUnicode(rs.getString(6)	));
				    infor.setGLXCW(Convert.toUnicode(rs.getString(7)	));
				    infor.setGLXZY(Convert.toUnicode(rs.getString(8)	));
				    infor.setGLXBGDH(Convert.toUnicode(rs.getString(9)	));
				    infor.setGLXYDDH(Convert.toUnicode(rs.getString(10)	));
				    infor.setGLXYJ(Convert.toUnicode(rs.getString(11)	));
				    infor.setGLXQT(Convert.toUnicode(rs.getString(12)	));
				    infor.setGLXSR(Convert.toUnicode(rs.getString(13)	));
				    infor.setGLXTX(Convert.toUnicode(rs.getString(14)	));
				    infor.setGLXTXTS(rs.getInt(15));
				    infor.setGLXBZ(Convert.toUnicode(rs.getString(16)	));
				    infor.setGLXRY(rs.getInt(17));
				    infor.setGLXRYXM(Convert.toUnicode(rs.getString(18)	));
				    infor.setGLXRQ(Convert.toUnicode(rs.getString(19)	));
				    arrayList.add(infor);
				}
				rs.close();
				stmt.close();
		} catch(SQLException e){
	            System.out.println("错误原因:" + e.getMessage());
	            DataConn.close(stmt);
	            arrayList = new ArrayList();
	            // A fresh PageInfor replaces the old one on failure, so an empty list is never
	            // paired with paging data from an earlier call.
	            pageInfor = new PageInfor();
	            strMessage = e.getMessage();
        }
		return arrayList;
    }
	
	// DATA OPERATION.....................
	/**
	 * add GYSLX......................
	 */
    public boolean add(String value_str[]) throws Exception
	{
		flag = false;
		//创建DataAction实例
		DataAction dataAction = new DataAction(dataConn);
        // The next key is drawn from KeyGenerator for this table and written into value_str[0], so
        // the caller's array is changed and afterwards holds the new key, e.g. a generated 42
        // makes value_str[0] "42"; the other entries must follow the order of columns.
        try{
			//取得新建记录的的编号
			int iKey =KeyGenerator.getInstance().getNextKey(tableName);
			//通过编号设置value_str值
			value_str[0] = String.valueOf(iKey);

			// The result and the message both come from DataAction; strMessage is set only when no
			// exception is thrown, and any exception reaches the caller.
			flag = dataAction.add(tableName, columns, value_str);
			strMessage = dataAction.getMessage();
        }
        catch (Exception e) {
            throw e;
        }
        return flag;
		
	}
	/**
	 * update GYSLX......................
	 */
    public boolean update(String value_str[]) throws Exception
	{
		flag = false;
		//创建DataAction实例
		DataAction dataAction = new DataAction(dataConn);
        try{
	        //form where清句
			whereClause = new StringBuffer(columns[0]+" = ").append(KenString.toKey(value_str[0])).toString();
			flag = dataAction.update(tableName, columns, value_str, whereClause);
			strMessage = dataAction.getMessage();
        }
        catch (Exception e) {
            throw e;
        }
        return flag;
	}
	/**
	 * delete GYSLX......................
	 */
    public boolean deleteByCondition(String condition) throws Exception
	{
		flag = false;
		//创建DataAction实例
		DataAction dataAction = new DataAction(dataConn);
        try{
		    // The condition goes to DataAction as given, without the "1=1 and" prefix the queries
		    // add, so it is the entire WHERE text and every matching row is removed.
		    whereClause =condition;
			flag = dataAction.delete(tableName, whereClause);
			strMessage = dataAction.getMessage();
        }
        catch (Exception e) {
            throw e;
        }
        return flag;
	}
	
	
	/**
	 * delete GYSLX......................
	 */
    public boolean delete(String sKey) throws Exception
	{
		flag = false;
		//创建DataAction实例
		DataAction dataAction = new DataAction(dataConn);
        try{
	        //form where清句
			whereClause =new StringBuffer(keyColumn+"=").append(KenString.toKey(sKey)).toString();
			flag = dataAction.delete(tableName, whereClause);
			strMessage = dataAction.getMessage();
        }
        catch (Exception e) {
            throw e;
        }
        return flag;
	}
	/** 根据一个StringArray键值删除记录
     * @param sID The key value string array. 
	 * @return Return true if success. If fail,return false.   */
    public boolean delete(String sID[]) throws Exception {
        flag = false;
		//创建DataAction实例
		DataAction dataAction = new DataAction(dataConn);
        try{
           // Each id is converted by KenString.toKey before the array is joined, so the IN list
           // uses the same key form as delete(String), and one DataAction call removes every
           // listed row.
           String[] keys = new String[sID.length];
           for (int i = 0; i < sID.length; i++) {
               keys[i] = KenString.toKey(sID[i]);
           }
           String idStr = KenString.arrayToString(keys);
	       whereClause = new StringBuffer(keyColumn+" in (").append(idStr).append(")").toString();
		   flag = dataAction.delete(tableName, whereClause);
		   strMessage = dataAction.getMessage();
        }
        catch (Exception e) {
            throw e;
        }
        return flag;
     }

}

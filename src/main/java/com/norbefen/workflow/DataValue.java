/*
 * Loads the GLID, GLMC, GLSM and GLMR columns of a table named by the caller into DataValueInfor
 * objects keyed by GLID. The map and the last error message are kept in fields between calls, so
 * the getters reflect the most recent setDataList. Any table holding those four columns can be
 * read this way.
 */
package com.norbefen.workflow;

import com.norbefen.database.DataConn;
import com.norbefen.database.QueryData;
import com.norbefen.tool.Format;

import java.sql.ResultSet;
import java.util.HashMap;

/**
 * <code>DataValue</code>
 * 数据值类的实体类文件
 */
public class DataValue {

    private HashMap dataValueList = null;
    private DataValueInfor dataValueInfor = null;
    private String errorMessage = "";
    private DataConn dataConn = null;	//数据库连接池对象
    private QueryData queryData = null;	//查阅表中数据的命令执行对象
    private Format format = null;	//数据格式处理对象
    private ResultSet resultSet = null;
    private String tableName = "";
    private String fields = "";
    private String condition = "";

    /**
     * <code>DataValue</code>
     * 数据值类的实体类文件
     */
    public DataValue() {
    }

    /**
     * <code>DataValue</code>
     * 数据值类的实体类文件
     * @param dataConnection 数据库连接对象
     */
    public DataValue(DataConn dataConnection) {
        // The no-argument constructor leaves queryData null, so setDataList works only on an
        // instance built through this constructor.
        dataConn = dataConnection;
        queryData = new QueryData(dataConn);
        format = new Format();
    }

    /**
     * 功能说明：获取出错信息
     * 无参数
     * @return (1) 出错信息,类型：String
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * 功能说明：获取数据值信息变量的方法
     * 无参数
     * @return (1) 数据值信息,类型：DataValueInfor
     */
    public DataValueInfor getDataValueInfor() {
        return dataValueInfor;
    }

    /**
     * 功能说明：获取所有数据值信息变量的方法
     * 无参数
     * @return (1) 数据值信息列表,类型：HashMap
     */
    public HashMap getDataValueList() {
        return dataValueList;
    }

    /**
     * 功能说明：设置所有数据值信息的方法
     * @param sTableName 数据值所在的表名
     * @return (1) 是否处理成功,类型：boolean
     */
    public boolean setDataList(String sTableName) {
        // A new map is made on each call, so after it runs the map is non-null, and it is empty
        // when no row matched.
        dataValueList = new HashMap();
        tableName = sTableName;
        fields = "GLID,GLMC,GLSM,GLMR";
        // The fixed condition leaves out every row whose GLID is 0.
        condition = "GLID<>0";
        queryData.setMultRecordSet(tableName, fields, condition);
        errorMessage = queryData.getErrorMessage();
        resultSet = queryData.getResultSet();
        try {
            int id = 0;
            while (resultSet.next()) {
                dataValueInfor = new DataValueInfor();
                id = resultSet.getInt("GLID");
                dataValueInfor.setId(id);
                dataValueInfor.setName(resultSet.getString("GLMC"));
                dataValueInfor.setDesc(resultSet.getString("GLSM"));
                // GLMR is read as an int, and getInt returns 0 when the column is SQL NULL.
                dataValueInfor.setDef(resultSet.getInt("GLMR"));
                // A repeated GLID replaces the earlier entry in the map.
                dataValueList.put(new Integer(id), dataValueInfor);
            }
            // A true result only means the rows were walked without an exception; errorMessage may
            // still hold whatever QueryData reported.
            return true;
        }
        catch (Exception e) {
            errorMessage = e.getMessage();
            return false;
        }
    }

    /**
     * 功能说明：删除数据的方法
     * @param flow_id 流Id
     * @return (1) 是否处理成功,类型：boolean
     */
    public boolean deleteData(int flow_id) {
        return true;
    }
}

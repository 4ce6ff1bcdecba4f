/*
 * Reads rows of oajipin_GZL_GLB through QueryData and turns each into a DataInfor holding GLBID,
 * GLBMC, GLBSM and GLBBM. The caller's condition string is passed unchanged as the row filter, as
 * in "GLBID=3". setDataInfor and setDataList store results in fields for the no-argument getters,
 * while getDataInfor(String) and getDataList(String) return theirs. All four overwrite the shared
 * errorMessage and resultSet. deleteData combines a lookup, a table drop through AlterField and a
 * row delete through DeleteData.
 */
package com.norbefen.workflow;

import com.norbefen.database.DataConn;
import com.norbefen.database.DeleteData;
import com.norbefen.database.QueryData;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * <code>Data</code>
 * 数据类的实体类文件
 */
public class Data {

    /**
     * Keyed by Integer GLBID and filled only by setDataList, so it stays null until that method
     * runs.
     */
    private HashMap dataList = null;
    /**
     * setDataList and getDataList also leave this field pointing at the last row they read, not
     * only the single-row methods.
     */
    private DataInfor dataInfor = null;
    private String errorMessage = "";
    private DataConn dataConn = null;	//数据库连接池对象
    private QueryData queryData = null;	//查阅表中数据的命令执行对象
    private ResultSet resultSet = null;
    private String tableName = "";
    private String fields = "";
    private String condition = "";

    /**
     * <code>Data</code>
     * 数据类的实体类文件
     */
    public Data() {
    }

    /**
     * <code>Data</code>
     * 数据类的实体类文件
     * @param dataConnection 数据库连接对象
     */
    public Data(DataConn dataConnection) {
        dataConn = dataConnection;
        // The no-argument constructor leaves queryData null, so every query method here needs an
        // instance built through this constructor.
        queryData = new QueryData(dataConn);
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
     * 功能说明：获取数据信息变量的方法
     * 无参数
     * @return (1) 数据信息,类型：DataInfor
     */
    public DataInfor getDataInfor() {
        return dataInfor;
    }

    /**
     * 功能说明：获取所有数据信息变量的方法
     * 无参数
     * @return (1) 数据信息列表,类型：HashMap
     */
    public HashMap getDataList() {
        return dataList;
    }

    /**
     * 功能说明：设置数据信息类变量的方法
     * @param sCondition 数据的条件(值)
     * @return (1) 是否处理成功,类型：boolean
     */
    public boolean setDataInfor(String sCondition) {
        tableName = "oajipin_GZL_GLB";
        fields = "GLBID,GLBMC,GLBSM,GLBBM";
        condition = sCondition;
        queryData.setMultRecordSet(tableName, fields, condition);
        // errorMessage first takes QueryData's message, and the outcome below overwrites it when
        // no row matches or an exception is thrown.
        errorMessage = queryData.getErrorMessage();
        resultSet = queryData.getResultSet();
        boolean flag = true;
        try {
            int id = 0;
            // Only the first matching row is read; any further matches are ignored.
            if (resultSet.next()) {
                dataInfor = new DataInfor();
                id = resultSet.getInt("GLBID");
                dataInfor.setId(id);
                dataInfor.setName(resultSet.getString("GLBMC"));
                dataInfor.setDesc(resultSet.getString("GLBSM"));
                dataInfor.setTable(resultSet.getString("GLBBM"));
            }
            else {
                flag = false;
                errorMessage = "没有符合条件的记录！";
            }
            resultSet.close();
        }
        catch (Exception e) {
            errorMessage = e.getMessage();
            flag = false;
        }
        return flag;
    }

    /**
     * 功能说明：获取数据信息类变量的方法
     * @param sCondition 数据的条件(值)
     * @return (1) 数据信息,类型：DataInfor
     */
    public DataInfor getDataInfor(String sCondition) {
        // The field is cleared first, so a miss or an error returns null instead of a previous
        // result.
        dataInfor = null;
        tableName = "oajipin_GZL_GLB";
        fields = "GLBID,GLBMC,GLBSM,GLBBM";
        condition = sCondition;
        queryData.setMultRecordSet(tableName, fields, condition);
        errorMessage = queryData.getErrorMessage();
        resultSet = queryData.getResultSet();
        try {
            int id = 0;
            if (resultSet.next()) {
                dataInfor = new DataInfor();
                id = resultSet.getInt("GLBID");
                dataInfor.setId(id);
                dataInfor.setName(resultSet.getString("GLBMC"));
                dataInfor.setDesc(resultSet.getString("GLBSM"));
                dataInfor.setTable(resultSet.getString("GLBBM"));
            }
            else
                errorMessage = "没有符合条件的记录！";
            resultSet.close();
        }
        catch (Exception e) {
            errorMessage = e.getMessage();
        }
        return dataInfor;
    }

    /**
     * 功能说明：设置所有数据信息的方法
     * @param sCondition 数据的条件(值)
     * @return (1) 是否处理成功,类型：boolean
     */
    public boolean setDataList(String sCondition) {
        // A new map is made on each call, so a map a caller got from an earlier getDataList() is
        // left unchanged.
        dataList = new HashMap();
        tableName = "oajipin_GZL_GLB";
        fields = "GLBID,GLBMC,GLBSM,GLBBM";
        condition = sCondition;
        queryData.setMultRecordSet(tableName, fields, condition);
        errorMessage = queryData.getErrorMessage();
        resultSet = queryData.getResultSet();
        try {
            int id = 0;
            while (resultSet.next()) {
                dataInfor = new DataInfor();
                id = resultSet.getInt("GLBID");
                dataInfor.setId(id);
                dataInfor.setName(resultSet.getString("GLBMC"));
                dataInfor.setDesc(resultSet.getString("GLBSM"));
                dataInfor.setTable(resultSet.getString("GLBBM"));
                // Two rows with the same GLBID would keep only the later one in the map.
                dataList.put(new Integer(id), dataInfor);
            }
            resultSet.close();
            return true;
        }
        catch (Exception e) {
            errorMessage = e.getMessage();
            return false;
        }
    }

    /**
     * 功能说明：获取所有数据信息的方法
     * @param sCondition 数据的条件(值)
     * @return (1) 数据信息列表,类型：Collection
     */
    public Collection getDataList(String sCondition) {
        // Never returns null. When nothing matches the list is empty, and after an error it holds
        // the rows read before the failure.
        ArrayList arrayList = new ArrayList();
        tableName = "oajipin_GZL_GLB";
        fields = "GLBID,GLBMC,GLBSM,GLBBM";
        condition = sCondition;
        queryData.setMultRecordSet(tableName, fields, condition);
        errorMessage = queryData.getErrorMessage();
        resultSet = queryData.getResultSet();
        try {
            int id = 0;
            while (resultSet.next()) {
                dataInfor = new DataInfor();
                id = resultSet.getInt("GLBID");
                dataInfor.setId(id);
                dataInfor.setName(resultSet.getString("GLBMC"));
                dataInfor.setDesc(resultSet.getString("GLBSM"));
                dataInfor.setTable(resultSet.getString("GLBBM"));
                arrayList.add(dataInfor);
            }
            resultSet.close();
        }
        catch (Exception e) {
            errorMessage = e.getMessage();
        }
        return arrayList;
    }

    /**
     * 功能说明：删除数据的方法
     * @param data_id 数据Id
     * @return (1) 是否处理成功,类型：boolean
     */
    public boolean deleteData(int data_id) {
        AlterField alterField = new AlterField(dataConn);
        String str_id = Integer.toString(data_id);
        //根据流表的ID号获得流的信息，用于获得流表名，以便删除表
        DataInfor dataInfor = new DataInfor();
        // Fills the dataInfor field. When no row matches, it returns false with 没有符合条件的记录！ in
        // errorMessage.
        if (!setDataInfor("GLBID=" + str_id)) {
            errorMessage = getErrorMessage();
            return false;
        }
        //获得文件流的信息
        dataInfor = getDataInfor();
        // GLBBM names the table holding this entry's data, and that table is dropped before the
        // row itself is deleted.
        String data_table = dataInfor.getTable();
        if (data_table != null &&
            !data_table.equals("")) {
            // The result of the drop is not checked, so the row delete below runs even if the drop
            // failed.
            alterField.deleteTable(data_table);
        }

        //删除流表中的记录
        DeleteData deleteData = new DeleteData(dataConn);
        tableName = "oajipin_GZL_GLB";
        condition = "GLBID=" + str_id;
        // Success here means DeleteData.delete returned 0.
        return deleteData.delete(tableName, condition) == 0;
    }

    public static void main(String[] args) {
        Data data = new Data();
    }

}

/*
 * Stores and checks which employees and positions may manage each column. Each XT_LMGL row is
 * keyed by GLLM and holds the comma-separated id lists YGIDS and ZWIDS. The list reads join XT_LMB
 * on LMID=GLLM to add the column name LMMC and the parent LMSJ. The connection, statement, result
 * set, SQL string, flag, collections, pageInfor and strMessage are fields inherited from DataBase
 * and are shared across calls. Writes go through DataAction, and isBarManager combines a status
 * check in XT_YGB with a LIKE match on these lists for a column or its parent.
 */
package com.norbefen.system;

import com.norbefen.database.DataAction;
import com.norbefen.database.DataBase;
import com.norbefen.database.DataConn;
import com.norbefen.database.DataList;
import com.norbefen.tool.Convert;
import com.norbefen.tool.Encryption;
import com.norbefen.tool.KenString;
import com.norbefen.tool.Message;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.StringTokenizer;

/**
 * 资源管理信息表(XT_LMGL)操作管理
 */
public class Right extends DataBase {
    private String tableName = "XT_LMGL"; //资源名称
    /**
     * add builds its value array in this same order.
     */
    private String[] fieldNames = {"GLLM", "YGIDS", "ZWIDS"}; //数据字段名称
    private String condition = ""; //查询条件
    /**
     * Holds the last RightInfor built by any read, so getInfor() returns the single row from
     * getInfor(int) or the last row of a list read.
     */
    private RightInfor rightInfor = null; //资源管理信息

    //构造函数
    public Right(DataConn dataConnection) {
        dataConn = dataConnection;
        this.conn = dataConn.getConnection();
    }

    //返回资源管理信息
    public Object getInfor() {
        return rightInfor;
    }

    //返回指定栏目编号的资源管理信息，因为该表主键为栏目编号，所以返回结果最多为一条信息
    public Object getInfor(int iGLLM) {
        // Resetting to null first makes a missing row or an SQLException return null rather than a
        // previous result; this path never sets LMMC or LMSJ.
        rightInfor = null;
        try {
            sSQL = "select YGIDS,ZWIDS from XT_LMGL where GLLM=" + iGLLM;
            //执行数据查询
            stmt = conn.createStatement();
            rs = stmt.executeQuery(sSQL);
            if (rs.next()) {
                rightInfor = new RightInfor();
                rightInfor.setGLLM(iGLLM);
                rightInfor.setYGIDS(Convert.toZeroStr(rs.getString(1)));
                rightInfor.setZWIDS(Convert.toZeroStr(rs.getString(2)));
            }
            rs.close();
            stmt.close();
        } catch (SQLException e) {
            System.out.println("错误原因:" + e.getMessage());
        }
        return rightInfor;
    }

    //返回哈希列表。以栏目编号为关键字，资源管理信息为变量
    public HashMap getHashMap(String sCondition) {
        int iGLLM = 0;
        try {
            // sCondition is ANDed after the join condition, so it must be a predicate. Map keys
            // are Integer GLLM values. Errors are printed, and the method returns whatever map the
            // hashMap field holds.
            sSQL = "select GLLM,YGIDS,ZWIDS,LMMC,LMSJ from XT_LMB,XT_LMGL WHERE LMID=GLLM and " + sCondition;
            //执行数据查询
            stmt = conn.createStatement();
            rs = stmt.executeQuery(sSQL);
            hashMap = new HashMap();
            while (rs.next()) {
                rightInfor = new RightInfor();
                iGLLM = rs.getInt(1);
                rightInfor.setGLLM(iGLLM);
                rightInfor.setYGIDS(Convert.toZeroStr(rs.getString(2)));
                rightInfor.setZWIDS(Convert.toZeroStr(rs.getString(3)));
                rightInfor.setLMMC(Convert.toUnicode(rs.getString(4)));
                rightInfor.setLMSJ(rs.getInt(5));
                hashMap.put(new Integer(iGLLM), rightInfor);
            }
            rs.close();
            stmt.close();
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
        return hashMap;
    }

    //返回指定条件的资源管理信息列表
    public Collection getList(String sCondition) {
        int iGLLM = 0;
        try {
            // Same join and row mapping as getHashMap, but rows are collected in the order the
            // database returns them.
            sSQL = "select GLLM,YGIDS,ZWIDS,LMMC,LMSJ from XT_LMB,XT_LMGL WHERE LMID=GLLM and " + sCondition;
            //执行数据查询
            stmt = conn.createStatement();
            rs = stmt.executeQuery(sSQL);
            arrayList = new ArrayList();
            while (rs.next()) {
                rightInfor = new RightInfor();
                iGLLM = rs.getInt(1);
                rightInfor.setGLLM(iGLLM);
                rightInfor.setYGIDS(Convert.toZeroStr(rs.getString(2)));
                rightInfor.setZWIDS(Convert.toZeroStr(rs.getString(3)));
                rightInfor.setLMMC(Convert.toUnicode(rs.getString(4)));
                rightInfor.setLMSJ(rs.getInt(5));
                arrayList.add(rightInfor);
            }
            rs.close();
            stmt.close();
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
        return arrayList;
    }

    //返回指定条件，指定当前页码的资源管理信息列表
    public Collection getList(String sCondition, String sSortField, int iOrder, int iCurrentPage) {
        int iGLLM = 0;
        try {
            stmt = conn.createStatement();
            DataList dataList = new DataList(stmt);
            //执行数据查询
            rs = dataList.getResultSet("XT_LMB,XT_LMGL", "GLLM,YGIDS,ZWIDS,LMMC,LMSJ", "LMID=GLLM AND " + sCondition, sSortField, iOrder, iCurrentPage);
            pageInfor = dataList.getPageInfor();
            arrayList = new ArrayList();
            while (rs.next()) {
                rightInfor = new RightInfor();
                iGLLM = rs.getInt(1);
                rightInfor.setGLLM(iGLLM);
                rightInfor.setYGIDS(Convert.toZeroStr(rs.getString(2)));
                rightInfor.setZWIDS(Convert.toZeroStr(rs.getString(3)));
                rightInfor.setLMMC(Convert.toUnicode(rs.getString(4)));
                rightInfor.setLMSJ(rs.getInt(5));
                arrayList.add(rightInfor);
            }
            rs.close();
            stmt.close();
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
        return arrayList;
    }

    //添加资源管理信息，已存在则更新
    public boolean add(String sGLLM, String[] sYGIDS, String[] sZWIDS) throws Exception {
        flag = false;
        DataAction dataAction = new DataAction(dataConn);
        try {
            String sGLLMValue = String.valueOf(Integer.parseInt(sGLLM.trim()));
            condition = this.fieldNames[0] + "=" + sGLLMValue;
            // The id arrays are joined by KenString.arrayToString, and single quotes are doubled
            // so the joined text stays inside the quoted SQL literal built on the next line.
            String str_YGID = KenString.arrayToString(sYGIDS).replace("'", "''");
            String str_ZWID = KenString.arrayToString(sZWIDS).replace("'", "''");
            String value_str[] = {sGLLMValue, "'" + str_YGID + "'", "'" + str_ZWID + "'"};
            if (dataAction.isExist(this.tableName, condition)) {
                flag = dataAction.update(this.tableName, this.fieldNames, value_str, condition);
            } else {
                flag = dataAction.add(this.tableName, this.fieldNames, value_str);
            }
            strMessage = dataAction.getMessage();
        } catch (Exception e) {
            throw e;
        }
        return flag;
    }

    //删除栏目资源数据
    public boolean delete(String GLLM_str[]) throws Exception {
        flag = false;
        DataAction dataAction = new DataAction(dataConn);
        try {
            // Removes every row whose GLLM appears in GLLM_str, matching on the key column.
            flag = dataAction.delete(this.tableName, this.fieldNames[0], GLLM_str);
            strMessage = dataAction.getMessage();
        } catch (Exception e) {
            throw e;
        }
        return flag;
    }

    //判断当前员工是否有权限管理信息资源
    public boolean isBarManager(int iYGID, int iLMID) {
        flag = false;
        DataAction dataAction = new DataAction(dataConn);
        try {
            //验证员工状态及版本校验码
            String version = Encryption.getEncrypt(String.valueOf(iYGID) + Message.DOG_VERSION);
            // The employee must be in XT_YGB with YGZT=0 and YGVS2 equal to the Encryption result
            // for the id followed by Message.DOG_VERSION; otherwise the method stops here with
            // false.
            condition = "YGZT=0 and YGID=" + iYGID + " and YGVS2='" + version + "'";
            flag = dataAction.isExist("XT_YGB", condition);
            if (!flag) {
                return false;
            }

            //栏目上级
            Bar bar = new Bar(dataConn);
            BarInfor barInfor = (BarInfor) bar.getInfor(iLMID);
            // iLMSJ stays 0 when the column is not found, and GLLM>0 below then leaves only the
            // column itself to match.
            int iLMSJ = 0;
            if (barInfor != null) {
                iLMSJ = barInfor.getLMSJ();
            }

            //用户职位
            User user = new User(dataConn);
            UserInfor userInfor = (UserInfor) user.getInfor(iYGID);
            // The "0" default adds no position clauses.
            String sYGZW = "0";
            if (userInfor != null) {
                sYGZW = userInfor.getYGZW();
            }
            // Wrapping the list as '0,' + list + ',0' puts a comma on both sides of every id. LIKE
            // '%,15,%' then matches 15 but not 115 or 151; for example, YGIDS "3,15" becomes
            // "0,3,15,0", which contains ",15,".
            condition = "('0,'+YGIDS+',0'  like '%," + iYGID + ",%'";
            StringTokenizer sTokenizer = new StringTokenizer(sYGZW, ",", false);
            String temp = "";
            while (sTokenizer.hasMoreElements()) {
                // Each comma-separated position token goes through Convert.toZeroStr; tokens equal
                // to "0" are skipped, and each other token adds an OR clause against ZWIDS.
                temp = Convert.toZeroStr(sTokenizer.nextElement().toString());
                if (!temp.equals("0")) {
                    condition += " or '0,' + ZWIDS + ',0' like '%," + temp + ",%'";
                }
            }
            // For example, employee 15 holding position 4, asking about column 2 whose parent is
            // 1, gives ('0,'+YGIDS+',0' like '%,15,%' or '0,' + ZWIDS + ',0' like '%,4,%') AND
            // GLLM>0 and ( GLLM=2 OR GLLM=1).
            condition += ") AND GLLM>0 and ( GLLM=" + iLMID + " OR GLLM=" + iLMSJ + ")";
            flag = dataAction.isExist(this.tableName, condition);
            strMessage = dataAction.getMessage();
        } catch (Exception e) {
            System.out.println("错误信息:" + e.getMessage());
            flag = false; //出错时不给权限
        }
        return flag;
    }

    //测试函数
    public static void main(String args[]) {
        DataConn dataConn = new DataConn();
        Right right = new Right(dataConn);
        // Prints whether employee 15 may manage column 2.
        System.out.println(right.isBarManager(15, 2));
    }
}

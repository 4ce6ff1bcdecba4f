/*
 * Runs table-structure changes over the connection taken from a DataConn at construction. It can
 * add, alter and drop columns, drop a table, or recreate a table with a single identity column.
 * Every method builds its SQL by joining its arguments, returns true or false, and leaves the
 * driver's message in errorMessage for getErrorMessage. The sql and statement fields are reused by
 * every call, so calls on one instance must not overlap.
 */
package com.norbefen.workflow;

import com.norbefen.database.DataConn;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * <code>AlterField</code>
 * 修改数据表字段的实体类,包含增加、删除、修改字段
 */
public class AlterField {

    private DataConn dataConn = null;		//数据库连接池对象
    private Connection connection = null;	//连接池中数据连接对象
    private Statement statement = null;		//SQl语句命令执行对象
    private String sql = null;				//SQl语句
    /**
     * Set only on failure and never cleared, so after a successful call it may still hold an
     * earlier call's message.
     */
    private String errorMessage = null;		//错误信息
    /**
     * <code>AlterField</code>
     * 修改数据表字段的实体类,包含增加、删除、修改字段
     */
    public AlterField(){

    }
    /**
     * <code>AlterField</code>
     * 修改数据表字段的实体类,包含增加、删除、修改字段
     * @param dataConnection 数据库连接池对象(DataConn),作为参数传递
     */
    public AlterField(DataConn dataConnection){
        // The no-argument constructor leaves connection null, so the column and drop methods work
        // only on an instance built here.
        dataConn = dataConnection;
        connection = dataConn.getConnection();
    }

    /**
     * 功能说明：获取错误信息.
     * 无参数
     * @return (1) 操作后产生的错误信息,类型：String
     */
    public String getErrorMessage(){
        return errorMessage;
    }

    /**
     * 功能说明：增加字段
     * @param sTable 数据库表的名字
     * @param sField 添加的字段属性
     * @return (1) 是否操作成功（true or false）,类型：boolean
     */
    public boolean addField(String sTable, String sField) {
        try {
            // sField carries the whole column definition. For example, addField("T", "C
            // varchar(20)") runs " ALTER TABLE T ADD C varchar(20)".
            sql = " ALTER TABLE "+sTable+" ADD "+sField+"";

            statement = connection.createStatement();
            statement.execute(sql);
            statement.close();

            return true;
        }catch (SQLException e){
            errorMessage = e.getMessage();
            return false;
        }
    }

    /**
     * 功能说明：更新字段
     * @param sTable 数据库表的名字
     * @param sField 更新的字段属性
     * @return (1) 是否操作成功（true or false）,类型：boolean
     */
    public boolean updateField(String sTable, String sField) {
        try {
            // sField is the column name followed by its new type, placed after ALTER COLUMN.
            sql = " ALTER TABLE "+sTable+" ALTER COLUMN "+sField+"";

            statement = connection.createStatement();
            statement.execute(sql);
            statement.close();

            return true;
        }catch (SQLException e){
            errorMessage = e.getMessage();
            return false;
        }
    }

    /**
     * 功能说明：删除字段
     * @param sTable 数据库表的名字
     * @param sField 删除的字段属性
     * @return (1) 是否操作成功（true or false）,类型：boolean
     */
    public boolean deleteField(String sTable, String sField) {
        try {
            // Here sField is only the column name, with no type after it.
            sql = " ALTER TABLE "+sTable+" DROP COLUMN "+sField+"";

            statement = connection.createStatement();
            statement.execute(sql);
            statement.close();

            return true;
        }catch (SQLException e){
            errorMessage = e.getMessage();
            return false;
        }
    }

    /**
     * 功能说明：删除数据表
     * @param sTable 数据库表的名字
     * @return (1) 是否操作成功（true or false）,类型：boolean
     */
    public boolean deleteTable(String sTable) {
        try {
            sql = " DROP TABLE "+sTable+"";

            statement = connection.createStatement();
            statement.execute(sql);
            statement.close();

            return true;
        }catch (SQLException e){
            errorMessage = e.getMessage();
            return false;
        }
    }

    /**
     * 功能说明：创建表（先删除同名表）
     * @param sTable 数据库表的名字
     * @param sField 自增主键字段名
     * @return (1) 是否创建成功,类型：boolean
     */
    public boolean createTable(String sTable,String sField) {
        try {
            String strSQL = "";
            // Fetches the connection again from dataConn rather than using the connection field.
            Connection conn = dataConn.getConnection();

            Statement stmt = conn.createStatement();



            // The old table is dropped first so the CREATE cannot clash with it. A failed drop,
            // such as when no table of that name exists, is ignored.
            strSQL = " drop table [dbo].[" + sTable + "]" ;
             try {
                  stmt.execute(strSQL);
              } catch (Exception e) {

              }

            // createTable("T", "ID") creates [dbo].[T] whose only column [ID] is an int IDENTITY
            // (1, 1), so numbering starts at 1 and steps by 1.
            strSQL = "CREATE TABLE [dbo].[" + sTable + "] (" +
                                 "[" + sField + "] [int] IDENTITY (1, 1) NOT NULL " +
                                 ") ON [PRIMARY]";

            stmt.executeUpdate(strSQL);
            stmt.close();
        }
        catch (Exception e) {
            errorMessage = e.getMessage();
            return false;
        }

        return true;
    }
}

/*
 * Reads and writes mail folder rows in one table whose columns are a key, an owner number and a
 * name, turning each row into a FolderInfor in column order. It also counts and sizes the mail an
 * employee holds by joining message and recipient rows, plus attachment rows for sizes. Every
 * method works through statement, result set, SQL, key, condition, flag and message fields
 * inherited from Base. Each call therefore overwrites what the previous call left there, and
 * strMessage and pageInfor must be read right after the call that set them. Reads need the
 * connection from the DataConn constructor.
 */
package com.norbefen.oa.mail;

import com.norbefen.database.Base;
import com.norbefen.database.DataAction;
import com.norbefen.database.DataConn;
import com.norbefen.database.DataList;
import com.norbefen.database.KeyGenerator;
import com.norbefen.tool.Convert;
import com.norbefen.tool.KenString;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;

public class Folder extends Base{

    public final static String strLevel         ="../../../";
    public final static String strLink_list     ="folder_list.jsp";
    public final static String strLink_update   ="folder_update.jsp";
    public final static String strLink_action   ="folder_control.jsp";
    public final static int iModuleID = 35;// Moudle ID

    //=================属性=======================
    private String tableName="OA_YJWJJ"; //表名
    /**
     * This order fixes the getInt(1) to getString(3) indexes in every reader and must match
     * columnNames, which add and update pass to DataAction alongside value_str in the same
     * positions.
     */
    private String columnList="WJID,WJRY,WJMC"; //字段列表
    private String[] columnNames={"WJID","WJRY","WJMC"}; //字段名数组
    private String[] emptyValues={"","",""}; //字段默认值数组
    /**
     * Scratch entity reused by each read; getInfor resets it to null first so a missing row
     * returns null rather than an earlier result.
     */
    private FolderInfor folderInfor=null; //实体类

    /**
     * Sets no connection of its own, so the query methods here depend on one being supplied before
     * they run.
     */
    public Folder(){

    }

    /**
     * Keeps the DataConn for DataAction and DataList and caches its Connection in conn, from which
     * getInfor, getList and getHashMap create statements.
     */
    public Folder(DataConn dataConnection){
      dataConn=dataConnection;
      conn= dataConn.getConnection();
    }

    //由关键字=>实体类
    public Object getInfor(int iKey){
        intKey=iKey;
        folderInfor=null;
        try{
            sSQL=
                "select "+this.columnList
                +" from "+this.tableName
                +"  where WJID="+intKey;

            stmt=conn.createStatement();
            rs=stmt.executeQuery(sSQL);
            if (rs.next()){
                folderInfor=new FolderInfor();
                intKey=rs.getInt(1);
                folderInfor.setWJID(intKey);
                folderInfor.setWJRY(rs.getInt(2));
                // Every read path passes the name through Convert.toUnicode, so names come back
                // converted the same way from each method.
                folderInfor.setWJMC(Convert.toUnicode(rs.getString(3)));
            }
            rs.close();
            stmt.close();
        } catch(SQLException e){
            System.out.println("错误原因:"+e.getMessage());
        }

        return folderInfor;
    }

    /**
     * sCondition is put raw after WHERE, so it must be a complete, non-empty predicate such as
     * "WJRY=3"; on any error the message is printed and arrayList is returned as it stands, which
     * may be a partial list.
     */
    public Collection getList(String sCondition){
        try{
            //得到所有记录的SQL语句
            sSQL=
                "select "+this.columnList
                +" from "+this.tableName
                +"  where "+sCondition;

            stmt=conn.createStatement();
            rs=stmt.executeQuery(sSQL);

            arrayList=new ArrayList();
            while (rs.next()){
                folderInfor=new FolderInfor();

                intKey=rs.getInt(1); //主键
                folderInfor.setWJID(intKey);
                folderInfor.setWJRY(rs.getInt(2));
                folderInfor.setWJMC(Convert.toUnicode(rs.getString(3)));
                arrayList.add(folderInfor);
            }
            rs.close();
            stmt.close();
        }catch(Exception e){
            System.out.println("错误原因:"+e.getMessage());
        }

        return arrayList;
    }

    //取通用数据记录集
    public Collection getList(
        String sCondition,String sSortField, //排序字段
        int iOrder, //顺序或倒序
        int iCurrentPage //当前页面
    ){
        // DataList applies the sort field, order flag and page number; the page details it
        // computes are left in pageInfor for the caller to read after this call.
        try{
            stmt=conn.createStatement();//创建查询对象
            DataList dataList=new DataList(stmt);
            rs=dataList.getResultSet(  //取结果集
                tableName,columnList,sCondition,sSortField,iOrder,iCurrentPage
            );
            pageInfor=dataList.getPageInfor(); //得到页面信息

            arrayList=new ArrayList();
            while(rs.next()){
                folderInfor=new FolderInfor();

                intKey=rs.getInt(1);
                folderInfor.setWJID(intKey);
                folderInfor.setWJRY(rs.getInt(2));
                folderInfor.setWJMC(Convert.toUnicode(rs.getString(3)));

                arrayList.add(folderInfor);
            }
            rs.close();
            stmt.close();
        }catch (Exception e){
            System.out.println("错误原因:"+e.getMessage());
        }
        return arrayList;
    }


    //由条件=>HashMap
    public HashMap getHashMap(String sCondition){

        // Builds a map from each row's WJID, boxed as an Integer, to its FolderInfor; errors are
        // printed and the map is returned as far as it was filled.
        try{
            //得到所有记录的SQL语句
            sSQL=
                "select "+this.columnList
                +" from "+this.tableName+" WHERE "+sCondition;

            stmt=conn.createStatement();
            rs=stmt.executeQuery(sSQL);

            hashMap=new HashMap();

            while (rs.next()){
                folderInfor=new FolderInfor();
                intKey=rs.getInt(1); //主键

                folderInfor.setWJID(intKey);
                folderInfor.setWJRY(rs.getInt(2));
                folderInfor.setWJMC(Convert.toUnicode(rs.getString(3)));
                hashMap.put(new Integer(intKey),folderInfor);
            }

            rs.close();
            stmt.close();
        }catch (Exception e){
            System.out.println(e.getMessage());
        }

        return hashMap;
    }

    //增加一条记录
    public boolean add(String[] value_str)
      throws Exception{

        // value_str holds WJID, WJRY and WJMC in columnNames order and is changed in place, so
        // after the call the caller's array carries the generated key and the converted values.
        flag=false;//初始标志
        DataAction dataAction=new DataAction(dataConn);
        try{

            //主键自动增加
            value_str[0]=String.valueOf(
                     KeyGenerator.getInstance().getNextKey(tableName));
            // value_str[0] was just overwritten with KeyGenerator's next key for this table, so
            // any caller-supplied id is ignored; the add still stops if a row already holds that
            // key.
            sCond=
                String.valueOf(columnNames[0])+"=" + value_str[0];
            if (dataAction.isExist(tableName,sCond)){
                strMessage="主键值已经存在！";
                return false;
            }
            // Owner and name are converted by KenString before being concatenated into SQL text,
            // and the converted values are also what DataAction stores.
            value_str[1]=KenString.toKey(value_str[1]);
            value_str[2]=KenString.toLiteral(value_str[2]);
            // A name is a duplicate if it exists for the same owner or for owner 0; with WJRY 5
            // and name X, a row (X, 5) or (X, 0) blocks the add.
            sCond=
                String.valueOf(columnNames[2])+"=" + value_str[2]
               +" AND ( "+columnNames[1]+"="+value_str[1]+" or "+columnNames[1]+"=0"+" ) ";
            if (dataAction.isExist(tableName,sCond)){
                strMessage="文件夹已经存在！";
                return false;
            }

            //执行增加
            flag =dataAction.add(tableName,columnNames,value_str);
            // strMessage carries DataAction's own message, so callers read it whether flag is true
            // or false.
            strMessage=dataAction.getMessage();

        }catch(Exception e){
            // Exceptions from key generation or DataAction are rethrown unchanged; flag stays
            // false and strMessage may still hold text from an earlier call.
            throw e;
        }

        return flag;
    }

    //修改一条记录
    public boolean update(String[] value_str)
      throws Exception{

        flag=false; //初始标志
        DataAction dataAction=new DataAction(dataConn);
        try{
            // value_str[0] must be the WJID of an existing row, because it both excludes that row
            // from the duplicate check and selects the row to update.
            value_str[0]=KenString.toKey(value_str[0]);
            value_str[1]=KenString.toKey(value_str[1]);
            value_str[2]=KenString.toLiteral(value_str[2]);
            // Same duplicate rule as add, but skips the row being edited, so keeping a folder's
            // own name passes; renaming folder 7 to X with owner 5 fails if another row has (X, 5)
            // or (X, 0).
            sCond= //其他记录条件
            String.valueOf(columnNames[0])+" <> "+value_str[0]
            +" AND "+columnNames[2]+"="+value_str[2]
            +" AND ( "+columnNames[1]+"="+value_str[1]+" or "+columnNames[1]+"=0"+" ) ";

            if (dataAction.isExist(tableName,sCond)){
                strMessage="文件夹已经存在！";
                return false;
            }

            // All three columns are written, WJID included, for the row whose WJID equals the
            // converted key.
            sCond=String.valueOf(columnNames[0])+" = "+ value_str[0];
            flag =dataAction.update(tableName,columnNames,value_str,sCond);

            strMessage=dataAction.getMessage();
        }catch(Exception e){
            throw e;
        }

        return flag;
    }

    //删除记录
    public boolean delete(String[] id_str)
    throws Exception{

        flag=false; //初始标志
        DataAction dataAction=new DataAction(dataConn);
        try{
            // The ids are converted and joined into an IN list; the WJRY>0 condition means rows
            // with owner 0 or less are never removed, even when their id is listed.
            String idStr=KenString.arrayToString(KenString.toKeys(id_str));
            sCond=" WJID in ("+idStr+") AND WJRY>0 ";
            flag=dataAction.delete(tableName,sCond);

            strMessage=dataAction.getMessage();
        }catch (Exception e){
            throw e;
        }

        return flag;
    }

    /**
     * Counts the recipient rows an employee has in one folder, joined to their messages, and
     * returns 0 if the query throws.
     */
    public int getAllCount(int iFolderId,int iYGID){
        int iTemp=0;
        //获取当前日期
        String strTime=Convert.dateToString(new Date());

        // Recipient rows with RYLX 0 always count; other rows count only when the current time
        // string is at or after YJFSSJ and before YJGQSJ, compared as quoted literals.
        sCond=
            "A.YJID=B.RYYJ AND B.RYWJ="+ iFolderId
            +" AND B.YGID="+ iYGID
            +"and ( (A.YJFSSJ <= '"+strTime+"' AND A.YJGQSJ > '"+strTime+"' AND B.RYLX<>0) OR (B.RYLX=0) )";

            DataList dataList =null;

            stmt= null;
            try{
              stmt=dataConn.getConnection().createStatement();
            dataList =new DataList(stmt);
            iTemp=dataList.getRecordCount("OA_YJXX AS A,OA_YJRY AS B",sCond); //返回记录数

          }catch(Exception e){
              return iTemp;
            }finally{
              // The statement is closed in every case and close errors are ignored; the connection
              // stays open because the DataConn owns it.
              try{
                if (stmt !=null){
                  stmt.close();
                }
              }catch(Exception e){
              }
            }

          return iTemp;
    }


  /**
   * Same join and time window as getAllCount, restricted further to recipient rows whose RYYDBJ is
   * 0.
   */
  public int getNewCount(int iFolderId,int iYGID){
      int iTemp=0;

      //获取当前日期
      String strTime=Convert.dateToString(new Date());

      sCond=
          "A.YJID=B.RYYJ and B.RYWJ="+ iFolderId+" and B.YGID=" +iYGID+" and B.RYYDBJ=0 "
           +" and ( (A.YJFSSJ <= '"+strTime+"' AND A.YJGQSJ > '"+strTime+"' AND B.RYLX<>0) OR (B.RYLX=0) )" ;

          //创建记录集对象
          DataList dataList=null;

          stmt= null;
          try{
              stmt=dataConn.getConnection().createStatement();
            dataList =new DataList(stmt);
            iTemp=dataList.getRecordCount("OA_YJXX AS A,OA_YJRY AS B",sCond);//返回记录数

          }catch(Exception e){
              return iTemp;
            }finally{
              try{
                if (stmt !=null){
                  stmt.close();
                }
              }catch(Exception e){
              }
            }

          return iTemp;
      }


      /**
       * Returns the folder's body text length summed over matching messages, plus the summed FJDX
       * of their attachments.
       */
      public int getSize(int iFolderId,int iYGID){
          int iTemp=0;

          //获取当前日期
          String strTime=Convert.dateToString(new Date());

          DataList dataList=null;

          stmt= null;
          try{
            stmt=dataConn.getConnection().createStatement();
            dataList=new DataList(stmt);
            sCond=
            //连接条件
            "A.YJID=B.RYYJ AND B.RYWJ="+ iFolderId
            +" AND B.YGID="+ iYGID
            +" and ( (A.YJFSSJ <= '"+strTime+"' AND A.YJGQSJ > '"+strTime+"' AND B.RYLX<>0) OR (B.RYLX=0) )";

            // This record count is replaced by the body-length sum when that query returns a row.
            iTemp=dataList.getRecordCount("OA_YJXX AS A,OA_YJRY AS B",sCond);

            //计算所有邮件正文的长度
            rs = dataList.getResultSet("OA_YJXX AS A,OA_YJRY AS B","sum(len(convert(varchar(8000),A.YJNR))) AS num",sCond);
            // The body sum converts each YJNR to varchar(8000) first, so any body counts at most
            // 8000 characters; a SUM over no rows is NULL, which getInt reads as 0.
            if(rs.next()){
              iTemp = rs.getInt(1);
            }

            // Adds the attachment join on C.FJYJ, so only messages with attachments contribute;
            // each attachment row adds its FJDX.
            sCond=//连接条件

            "A.YJID=B.RYYJ AND B.RYWJ="+ iFolderId
            +" AND B.YGID="+ iYGID
            +" AND A.YJID = C.FJYJ"
            + " AND "
            +"((A.YJFSSJ <= '"+strTime+"' AND A.YJGQSJ > '"+strTime+"' AND B.RYLX<>0) OR (B.RYLX=0) )" ;

            // For example, bodies of 100 and 300 characters and one attachment with FJDX 2048 give
            // 400 + 2048 = 2448.
            rs = dataList.getResultSet("OA_YJXX AS A,OA_YJRY AS B,OA_YJFJ AS C","sum(C.FJDX) AS num",sCond);
            if(rs.next()){
              iTemp += rs.getInt(1);
            }

          }catch(Exception e){
              // On any exception the total built so far is returned, so a failed attachment query
              // returns only the body length.
              return iTemp;
            }finally{
              try{
                if (stmt !=null){
                  stmt.close();
                }
              }catch(Exception e){
              }

          }

          return iTemp;
      }


      /**
       * Same body-length plus attachment-size total as the folder version, taken over all of the
       * employee's recipient rows regardless of folder.
       */
      public int getSize(int iYGID){
          int iTemp=0;

          //获取当前日期
          String strTime=Convert.dateToString(new Date());

          DataList dataList=null;

          stmt= null;
          try{
          //创建查询对象
          stmt=dataConn.getConnection().createStatement();

            //创建记录集对象
            dataList=new DataList(stmt);

            sCond=//连接条件

            "A.YJID=B.RYYJ AND B.YGID="+ iYGID
            +" and ( (A.YJFSSJ <= '"+strTime+"' AND A.YJGQSJ > '"+strTime+"' AND B.RYLX<>0) OR (B.RYLX=0) )";
            iTemp=dataList.getRecordCount("OA_YJXX AS A,OA_YJRY AS B",sCond);//返回记录数

            //计算所有邮件正文的长度
            rs = dataList.getResultSet("OA_YJXX AS A,OA_YJRY AS B","sum(len(convert(varchar(8000),A.YJNR))) AS num",sCond);

            if(rs.next()){
              iTemp = rs.getInt(1);
            }

            sCond=//连接条件
            "A.YJID=B.RYYJ AND B.YGID="+ iYGID
            +" AND A.YJID = C.FJYJ"
            + " AND "
            +"((A.YJFSSJ <= '"+strTime+"' AND A.YJGQSJ > '"+strTime+"' AND B.RYLX<>0) OR (B.RYLX=0) )" ;

            rs = dataList.getResultSet("OA_YJXX AS A,OA_YJRY AS B,OA_YJFJ AS C","sum(C.FJDX) AS num",sCond);

            if(rs.next()){
              iTemp += rs.getInt(1);
            }

          }catch(Exception e){
              return iTemp;
            }finally{
              try{
                if (stmt !=null){
                  stmt.close();
                }
              }catch(Exception e){
              }
          }

          return iTemp;
      }

    /**
     * Only creates an instance with no connection and runs no queries.
     */
    public static void main(String [] args){ //测试用
        Folder sp=new Folder();

    }
}

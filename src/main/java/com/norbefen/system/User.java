/*
 * Reads and writes XT_YGB rows and maps them to UserInfor beans. Reads join XT_BMB on YGBM=BMID.
 * Every read method takes its result-set columns by position from fieldList. The write methods
 * take a value array ordered like fieldNames, fill in the generated key and the encrypted columns,
 * and hand it to DataAction. isSystemUser checks a YGZH/password pair and, on success, leaves the
 * loaded bean in userInfor, which getInfor() returns. All methods share the inherited conn, stmt,
 * rs and sSQL fields, so calls on one instance must not overlap.
 */
package com.norbefen.system;

import com.norbefen.database.DataAction;
import com.norbefen.database.DataBase;
import com.norbefen.database.DataConn;
import com.norbefen.database.DataList;
import com.norbefen.database.KeyGenerator;
import com.norbefen.tool.Convert;
import com.norbefen.tool.Encryption;
import com.norbefen.tool.Message;
import com.norbefen.tool.VisitUrl;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;

public class User extends DataBase{

  /* 数据表的字段列表 */
  private String   tableName   = "XT_YGB";

  /**
   * This order fixes the result-set indexes used by every read method: 1 is YGZH through 9 YGID
   * and 10 YGMM. BMMC comes from XT_BMB through the join.
   */
  private String   fieldList   = "YGZH,YGXM,YGBM,YGZW,YGZT,isAdmin,BKFWLM,BMMC,YGID,YGMM";

  /**
   * This order differs from fieldList: index 0 is YGID, 1 YGZH, 5 YGMM and 9 YGVS2. add and update
   * write into value_str by these indexes, so callers' arrays must follow this order.
   */
  private String[] fieldNames  = { "YGID", "YGZH","YGXM","YGBM","YGZW","YGMM","YGZT","isAdmin","BKFWLM","YGVS2"};

  private String   condition   = "";

  /**
   * Static, so it is shared by all instances. isSystemUser moves it to the current day in
   * Convert.dateToYMD form.
   */
  private static String  lastCheckDate   = "2004-12-01";

  /**
   * Static: once any instance has made the VisitUrl call in isSystemUser, later successful logins
   * skip it.
   */
  private static boolean visitDone  =false;

  /**
   * Holds the last bean built by a read method. getInfor() returns it, and isSystemUser leaves the
   * logged-in user here.
   */
  private UserInfor userInfor = null;

  /**
   * 指定数据连接的构造函数
   *
   * @param dataConnection
   *            数据库连接
   */
  public User(DataConn dataConnection) {
    super();
    // The DataConn is kept for the helper objects built later (DataAction, Skin, Position), and
    // its JDBC connection is used for direct queries.
    this.dataConn = dataConnection;
    this.conn = dataConn.getConnection();
  }

  /**
   * Makes no query; it returns whatever the last read method left in userInfor, which is null
   * after a lookup that matched nothing.
   */
  public Object getInfor (){
    return(userInfor);
  }

  public Object getInfor (int iYGID){
    // Example: 12 becomes the condition YGID=12.
    return getInfor("YGID="+iYGID);
  }

  public Object getInfor (String sCondition){
    // Cleared first, so a lookup with no match or an SQLException returns null rather than the
    // previous user.
    this.userInfor = null;
    try {
      sSQL = "select "+fieldList+" from XT_YGB,XT_BMB where YGBM=BMID and "+sCondition;
      stmt = conn.createStatement();
      rs = stmt.executeQuery(sSQL);
      // Only the first matching row is read; any further matches are ignored.
      if (rs.next()){
        userInfor = new UserInfor();
        userInfor.setYGZH(Convert.toUnicode(rs.getString(1)));
        userInfor.setYGXM(Convert.toUnicode(rs.getString(2)));
        userInfor.setYGBM(rs.getInt(3));
        userInfor.setYGZW(Convert.toUnicode(rs.getString(4)));
        userInfor.setYGZT(rs.getInt(5));
        userInfor.setIsAdmin(rs.getInt(6));
        userInfor.setBKFWLM(Convert.toUnicode(rs.getString(7)));
        userInfor.setBMMC(Convert.toUnicode(rs.getString(8)));
        userInfor.setYGID(rs.getInt(9));
        String temp=rs.getString(10);
        // A null YGMM becomes an empty string before decryption.
        if (temp==null) temp="";
        userInfor.setYGMM(Encryption.getDecrypt(temp));
      }
      rs.close();
      stmt.close();
    } catch (java.sql.SQLException e) {
      System.out.println("错误原因:" + e.getMessage());
    }
    return(userInfor);
  }

  /**
   * 在数据库查询以sCondition为条件的详细信息,按ID放到HashMap中
   *
   * @param sCondition
   *            结果集的查询条件
   * @return HashMap
   *
   */
  public HashMap getHashMap(String sCondition) {
    int iYGID=0;
    try {
      sSQL = "select "+fieldList+" from XT_YGB,XT_BMB WHERE YGBM=BMID and "+ sCondition;
      stmt = conn.createStatement();
      rs = stmt.executeQuery(sSQL);
      // A new map is made per call. The key is the Integer YGID, so a repeated YGID replaces the
      // earlier bean. If the query fails before this point, the map left by an earlier call is
      // returned.
      hashMap = new HashMap();
      /* 遍历查询结果集，生成bean对象 */
      while (rs.next()) {
        userInfor = new UserInfor();
        userInfor.setYGZH(Convert.toUnicode(rs.getString(1)));
        userInfor.setYGXM(Convert.toUnicode(rs.getString(2)));
        userInfor.setYGBM(rs.getInt(3));
        userInfor.setYGZW(Convert.toUnicode(rs.getString(4)));
        userInfor.setYGZT(rs.getInt(5));
        userInfor.setIsAdmin(rs.getInt(6));
        userInfor.setBKFWLM(Convert.toUnicode(rs.getString(7)));
        userInfor.setBMMC(Convert.toUnicode(rs.getString(8)));
        iYGID = rs.getInt(9);
        userInfor.setYGMM(Encryption.getDecrypt(rs.getString(10)));
        userInfor.setYGID(iYGID);
        /* 列表按ID号存储bean */
        hashMap.put(new Integer(iYGID), userInfor);
      }
      rs.close();
      stmt.close();
    } catch (Exception e) {
      System.out.println(e.getMessage());
    }
    return (hashMap);
  }

  /**
   * 在数据库查询以sCondition为条件的所有人员,不包含已停用的人员
   *
   * @param sCondition
   *            结果集的查询条件
   * @return 结果集
   *
   */
  public Collection getList(String sCondition) {
    try {
             // YGZT=0 limits the list to rows with status 0. getHashMap and the paged getList have
             // no such filter.
             sSQL = "select "+fieldList+" from XT_YGB,XT_BMB WHERE YGZT=0 AND YGBM=BMID and "+ sCondition;
             stmt = conn.createStatement();
             rs = stmt.executeQuery(sSQL);
             arrayList = new ArrayList();
             /* 遍历查询结果集，生成bean对象 */
             while (rs.next()) {
               userInfor = new UserInfor();
               userInfor.setYGZH(Convert.toUnicode(rs.getString(1)));
               userInfor.setYGXM(Convert.toUnicode(rs.getString(2)));
               userInfor.setYGBM(rs.getInt(3));
               userInfor.setYGZW(Convert.toUnicode(rs.getString(4)));
               userInfor.setYGZT(rs.getInt(5));
               userInfor.setIsAdmin(rs.getInt(6));
               userInfor.setBKFWLM(Convert.toUnicode(rs.getString(7)));
               userInfor.setBMMC(Convert.toUnicode(rs.getString(8)));
               userInfor.setYGID(rs.getInt(9));
               String temp=rs.getString(10);
               if (temp==null) temp="";
               userInfor.setYGMM(Encryption.getDecrypt(temp));
               arrayList.add(userInfor);
             }
             rs.close();
             stmt.close();
           } catch (Exception e) {
             System.out.println(e.getMessage());
             }
      return (arrayList);
    }

  /**
   * 在数据库分页查询以sCondition为条件的记录
   *
   * @param sCondition
   *            结果集的查询条件
   * @param sSortField
   *            结果集排序字段
   * @param iOrder
   *            结果集排序方式
   * @param iCurrentPage
   *            当前页数
   * @return 结果集
   *
   */
    public Collection getList (String sCondition, String sSortField, int iOrder, int iCurrentPage){
    try {
      stmt = conn.createStatement();
      // DataList builds and runs the paged query from the tables, columns, condition, sort field,
      // order and page. The page details it works out are kept in pageInfor for the caller to read
      // afterwards.
      DataList dataList = new DataList(stmt);
      rs = dataList.getResultSet("XT_YGB,XT_BMB", fieldList, "YGBM=BMID AND "+sCondition, sSortField, iOrder,iCurrentPage);
      pageInfor = dataList.getPageInfor();
      arrayList = new ArrayList();
      while (rs.next()) {
        userInfor = new UserInfor();
        userInfor.setYGZH(Convert.toUnicode(rs.getString(1)));
        userInfor.setYGXM(Convert.toUnicode(rs.getString(2)));
        userInfor.setYGBM(rs.getInt(3));
        userInfor.setYGZW(Convert.toUnicode(rs.getString(4)));
        userInfor.setYGZT(rs.getInt(5));
        userInfor.setIsAdmin(rs.getInt(6));
        userInfor.setBKFWLM(Convert.toUnicode(rs.getString(7)));
        userInfor.setBMMC(Convert.toUnicode(rs.getString(8)));
        userInfor.setYGID(rs.getInt(9));
        String temp=rs.getString(10);
        if (temp==null) temp="";
        userInfor.setYGMM(Encryption.getDecrypt(temp));
        arrayList.add(userInfor);
      }
      rs.close();
      stmt.close();
    } catch (Exception e) {
      System.out.println(e.getMessage());
    }
    return(arrayList);
  }

  /**
   * 验证系统用户名和密码
   *
   * @param sYGZH
   *            输入的用户标识
   * @param sYGMM
   *            输入的用户密码
   * @return 用户名和密码正确时返回true,并保存该用户的信息
   *
   */
  public boolean isSystemUser(String sYGZH, String sYGMM) {
    sYGZH = Convert.toSpaceStr(sYGZH);
    sYGMM = Convert.toSpaceStr(sYGMM);
    int YGID =0;
    String YGMM="";
    try {
      // A row must have a non-empty YGVS2, YGVS=1 and YGZT=0 to count. The YGZH value is bound as
      // a parameter.
      sSQL = "select YGID,YGMM from XT_YGB where YGVS2<>'' AND YGVS=1 AND YGZT=0 AND YGZH=?";
      PreparedStatement pstmt = conn.prepareStatement(sSQL);
      pstmt.setString(1, sYGZH);
      stmt = pstmt;
      rs = pstmt.executeQuery();
      if (rs.next()) {
        YGID = rs.getInt(1);
        YGMM = Convert.toSpaceStr(rs.getString(2));
      }
      rs.close();
      pstmt.close();
      // YGID 0 covers both "no row found" and a row whose YGID is 0, so both report a missing
      // user.
      if (YGID==0){
        strMessage = "用户不存在";
        return(false);
      }else{
        Encryption encryption= new Encryption();
        // The input is encrypted and compared with the stored value; the stored value is never
        // decrypted here.
        if (!Encryption.getEncrypt(sYGMM).equals(YGMM)){
          strMessage = "密码错误";
          return(false);
        }else{
          // On the first successful login after the class loads, this passes Message.DOG_VERSION,
          // an empty code, and the MAC and local IP from SystemInfor to VisitUrl.visit.
          if (visitDone == false){
            String version  = Message.DOG_VERSION;
            String dogCode  = "";
            String mac = SystemInfor.getMac();
            String ip = SystemInfor.getLocalIP();
            VisitUrl visitUrl = new VisitUrl();
            visitUrl.visit(version,dogCode,mac,ip);
            visitDone =true;
          }
          String today = Convert.dateToYMD(new Date());
          if (!today.equals(lastCheckDate)){
            lastCheckDate =today;
          }
          // The skin for YGID is looked up through Skin. The full row is then reloaded with
          // getInfor, which also fills userInfor, and the skin is attached as PFLJ.
          Skin skin =new Skin(dataConn);
          String sYGPF = skin.getUserSkin(YGID);
          userInfor = (UserInfor)getInfor (YGID);
          if (userInfor == null){
            strMessage = "用户信息读取失败";
            return(false);
          }
          userInfor.setPFLJ(sYGPF);

          return(true);
        }
      }
    } catch (SQLException e) {
      // An SQLException ends with false after stmt is closed; strMessage keeps whatever it held
      // before.
      DataConn.close(stmt);
      return(false);
    }
  }

  /**
   * 将value_str数组中保存的值作为一条记录添加到数据库
   *
   * @param value_str
   *            字符串型的数组
   * @return 数据库添加操作是否成功
   *
   */

  public boolean add(String[] value_str) throws Exception {
    flag = false;
    DataAction dataAction = new DataAction(dataConn);
    try {
      /* 生成新的主键值并检查是否已存在 */
      value_str[0] = ""+KeyGenerator.getInstance().getNextKey(tableName)+"";
      condition = fieldNames[0] + "=" + value_str[0];
      if (dataAction.isExist(tableName, condition)) {
        strMessage = "主键值已经存在！";
        return (false);
      }
      // Array entries are used as SQL literals, so value_str[1] must already carry its quotes;
      // 'abc' gives YGZH='abc'.
      condition = fieldNames[1]+"="+value_str[1];
      if (dataAction.isExist(tableName, condition)){
        strMessage = "登陆帐号已经存在！";
        return(false);
      }
      // YGMM becomes its quoted encrypted form. YGVS2 becomes the quoted encryption of the new
      // YGID followed by Message.DOG_VERSION; for YGID 15, that is getEncrypt("15"+DOG_VERSION).
      // isAdmin rebuilds this same value to match.
      value_str[5] = "'" + Encryption.getEncrypt(value_str[5]) +"'";
      value_str[9] = "'" + Encryption.getEncrypt(value_str[0]+Message.DOG_VERSION) +"'";

      flag = dataAction.add(tableName, fieldNames, value_str);
      // strMessage takes DataAction's message whether or not the insert succeeded; exceptions pass
      // to the caller unchanged.
      strMessage = dataAction.getMessage();
    } catch (Exception e) {
      throw e;
    }
    return flag;
  }

  /**
   * 将主键对应的记录更新为value_str数组中保存的值
   *
   * @param value_str
   *            字符串型的数组
   * @return 数据库更新操作是否成功
   *
   */
  public boolean update(String[] value_str) throws Exception {
    flag = false;
    DataAction dataAction = new DataAction(dataConn);
    try {
      // This looks for another row (YGID differs) that already uses value_str[1], so a user may
      // keep their own YGZH.
      condition = fieldNames[0] + " <> " + value_str[0]+" AND "+ fieldNames[1]+"="+value_str[1];
      if (dataAction.isExist(tableName, condition)){
        strMessage = "登陆帐号已经存在！";
        return(false);
      }
      // value_str[5] must be the plain password on every update, because it is encrypted again
      // here. YGVS2 is rebuilt from the YGID as in add.
      value_str[5] = "'" + Encryption.getEncrypt(value_str[5]) + "'";
      value_str[9] = "'" + Encryption.getEncrypt(value_str[0]+Message.DOG_VERSION) + "'";
      condition = fieldNames[0] + " = " + value_str[0];
      flag = dataAction.update(tableName, fieldNames, value_str, condition);
      strMessage = dataAction.getMessage();
    } catch (Exception e) {
      throw e;
    }
    return flag;
  }

  /**
   * 将数据库的一条记录删除
   *
   * @param sYGID
   *            要删除的用户ID
   * @return 数据库删除操作是否成功
   *
   */
  public boolean delete(String sYGID) throws Exception {
    flag = false;
    DataAction dataAction = new DataAction(dataConn);
    try {
      // The input is trimmed and parsed, so " 7 " deletes YGID=7, and a null or non-numeric
      // argument throws to the caller.
      condition = fieldNames[0] + "=" + Integer.parseInt(sYGID.trim()) + "";
      flag = dataAction.delete(tableName, condition);
      strMessage = dataAction.getMessage();
    } catch (Exception e) {
      throw e;
    }
    return flag;
  }

  /**
   * 通过人员ID的集合,查询人员名的集合
   *
   * @param strYGIDS
   *            人员ID的集合,如"1,2,3,4,5,6"
   *
   * @return 人员名的集合,如"张三 李四 王五 ..."
   *
  */
  public String getYGXMS(String strYGIDS){
    String temp = "";
    strYGIDS = Convert.toZeroStr(strYGIDS);
    try{
        ArrayList ids = new ArrayList();
        // Each comma-separated token is parsed as an int. "3,5" gives placeholders "?,?" bound to
        // 3 and 5.
        StringTokenizer idTokenizer = new StringTokenizer(strYGIDS, ",", false);
        while (idTokenizer.hasMoreTokens()) {
          // A non-numeric token throws NumberFormatException; it is caught below, so the call
          // returns an empty string.
          ids.add(new Integer(Integer.parseInt(idTokenizer.nextToken().trim())));
        }
        // An empty list becomes [0] so the IN clause always has a placeholder.
        if (ids.isEmpty()) ids.add(new Integer(0));
        StringBuffer marks = new StringBuffer();
        for (int i = 0; i < ids.size(); i++) {
          marks.append(i == 0 ? "?" : ",?");
        }
        sSQL = "select YGXM from XT_YGB WHERE YGZT=0 AND YGID in (" + marks.toString() +")";
        PreparedStatement pstmt = conn.prepareStatement(sSQL);
        for (int i = 0; i < ids.size(); i++) {
          pstmt.setInt(i + 1, ((Integer)ids.get(i)).intValue());
        }
        stmt = pstmt;
        rs = pstmt.executeQuery();
        while (rs.next()){
          // Each name is followed by a space, giving "A B " in database order; only rows with
          // YGZT=0 are included.
          temp += Convert.toUnicode(rs.getString("YGXM"))+" ";
        }
        rs.close();
        stmt.close();
      } catch (Exception e) {
        System.out.println("错误原因:" + e.getMessage());
        }
    return temp;
  }

  /**
   * 判断用户是否为系统管理员
   *
   * @param iYGID
   *            用户ID
   *
   * @return 是系统管理员时返回true
   *
   */
  public boolean isAdmin (int iYGID) {
    this.flag =false;
    DataAction dataAction = new DataAction(dataConn);
    try {
      // A match needs YGZT=0, isAdmin=1 and a YGVS2 equal to the encryption of the YGID followed
      // by Message.DOG_VERSION, the value add and update store. A row written under a different
      // DOG_VERSION fails the check.
      String version = Encryption.getEncrypt(iYGID+Message.DOG_VERSION);
      condition ="YGZT=0 AND isAdmin=1 and YGID="+iYGID+" and YGVS2='"+version+"'";
      flag =dataAction.isExist(tableName, condition);
    strMessage = dataAction.getMessage();
    } catch (Exception e) {
      System.out.println("错误原因:" + e.getMessage());
    }
    return(flag);
  }

  /**
   * 通过职位名称,查询对应的用户ID的集合
   *
   * @param strZWID
   *            职位ID的集合,如"1,2,3,4,5,6"
   *
   * @return 用户ID的集合,如"1,2,3,4,5,6"
   *
   */
  public String getYGIDS(String strZWID) {
    // The result always starts with "0": no matches gives "0", and matches give strings such as
    // "0,4,9".
    String strYGIDS = "0";
    try{
      // The "1<>1" seed lets each position append an OR term. With no usable position IDs the
      // inner clause stays false and no rows match.
      sSQL = "select YGID from XT_YGB where (1=1 AND ( 1<>1 ";
      String temp="0";
      ArrayList params = new ArrayList();
        StringTokenizer sTokenizer = new StringTokenizer(strZWID,",",false);
        while(sTokenizer.hasMoreElements()){
          temp = sTokenizer.nextElement().toString().trim();
          // The tokens "0" and empty are skipped.
          if (temp.equals("0") || temp.equals("")) continue;
          // ygzw is wrapped in '0,' and ',0' and matched against '%,ID,%'. ID 3 matches a ygzw of
          // "3" or "2,3,7" but not "13".
          sSQL += " OR '0,' + ygzw + ',0' like ? ";
          params.add("%," + temp + ",%");
        }
        sSQL += " ) )";
        PreparedStatement pstmt = conn.prepareStatement(sSQL);
        for (int i = 0; i < params.size(); i++) {
          pstmt.setString(i + 1, (String)params.get(i));
        }
        stmt = pstmt;
        rs = pstmt.executeQuery();
        while(rs.next()) {
          strYGIDS += ","+rs.getInt(1);
        }
        rs.close();
        stmt.close();
      } catch (Exception e) {
        System.out.println(e.getMessage());
      }
    return(strYGIDS);
  }

  /**
   * 通过职位名称,查询对应的用户ID的集合
   *
   * @param strZWID
   *            职位ID的集合,如"1,2,3,4,5,6"
   *
   * @param iBMID
   *            用户所属部门ID,为0时未指定部门
   *
   * @return 用户ID的集合,如"1,2,3,4,5,6"
   *
   */
  public String getYGIDS(String strZWID, int iBMID) {
    String strYGIDS = "0";
    try{
       sSQL = "select YGID from XT_YGB where (1=1 AND ( 1<>1 ";
      // Same as the one-argument form, with an extra YGBM filter when iBMID is not 0.
      if (iBMID != 0) {
        sSQL = "select YGID from XT_YGB where (1=1 AND YGBM="+iBMID + " AND ( 1<>1 ";
      }
      String temp="0";
      ArrayList params = new ArrayList();
        StringTokenizer sTokenizer = new StringTokenizer(strZWID,",",false);
        while(sTokenizer.hasMoreElements()){
          temp = sTokenizer.nextElement().toString().trim();
          if (temp.equals("0") || temp.equals("")) continue;
          sSQL += " OR '0,' + ygzw + ',0' like ? ";
          params.add("%," + temp + ",%");
        }
        sSQL += " ) )";
        PreparedStatement pstmt = conn.prepareStatement(sSQL);
        for (int i = 0; i < params.size(); i++) {
          pstmt.setString(i + 1, (String)params.get(i));
        }
        stmt = pstmt;
        rs = pstmt.executeQuery();
        while(rs.next()) {
          strYGIDS += ","+rs.getInt(1);
        }
        rs.close();
        stmt.close();
      } catch (Exception e) {
        System.out.println(e.getMessage());
      }
    return(strYGIDS);
  }

  /**
   * 查询用户上级用户ID的集合
   *
   * @param iYGID
   *            用户ID
   *
   * @return 上级用户ID的集合,如"1,2,3,4,5,6"
   *
   */
  public String getParentUser(int iYGID) {
    String str_YGID = "0";
    String temp ="";
    // This walks from the user to their positions, then to the parent positions, then back to
    // users. It goes through getInfor, so userInfor is replaced by this user's bean.
    userInfor = (UserInfor)getInfor (iYGID);
    if (userInfor==null){
     // An unknown user returns "0", the same value as a user with no superiors.
     return("0");
    }
    String str_YGZW = Convert.toZeroStr(userInfor.getYGZW());
    Position position = new Position(dataConn);
    PositionInfor positionInfor = null;
    // Only Position rows in the user's own department whose ZWID appears in YGZW are taken. The
    // parent ZWBH of each is collected through getParentBH, and empty results are skipped.
    condition = "ZWBM="+userInfor.getYGBM()+" and ZWID IN ("+str_YGZW+")";
    Iterator iterZW = position.getList (condition).iterator();
    // Starting each list with "0" keeps the IN clauses non-empty.
    String strParentBH ="0";
    while (iterZW.hasNext()) {
      positionInfor = (PositionInfor)iterZW.next();
      temp =position.getParentBH(positionInfor.getZWBH());
      if (!temp.equals("")){
         strParentBH += ","+temp;
      }
    }

    temp="0";
    condition =" ZWBH in ("+strParentBH+")";
    iterZW = position.getList (condition).iterator();
    while (iterZW.hasNext()) {
      positionInfor = (PositionInfor)iterZW.next();
      temp += ","+positionInfor.getZWID();
    }
    // getYGIDS skips the leading "0" token, so only the parent positions' ZWIDs are searched.
    str_YGID = getYGIDS(temp);
    return(str_YGID);
  }
}

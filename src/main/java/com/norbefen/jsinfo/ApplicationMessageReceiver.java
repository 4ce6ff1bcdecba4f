/*
 * Takes a batch of JsMessage objects and does two things with it. Messages that have no receive
 * time are added to the shared "message" list in the servlet context. Then every message is
 * written as one row of OA_JSXXJL in a single JDBC batch. action runs the context step first, so
 * if that step throws, nothing is saved. saveMessages depends on the dateFormat that initData
 * creates from the constructor.
 */
package com.norbefen.jsinfo;

import com.norbefen.database.DataConn;
import com.norbefen.tool.Format;

import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import javax.servlet.ServletContext;

import org.apache.log4j.Logger;

public class ApplicationMessageReceiver {
  private static final Logger logger = Logger.getLogger(ApplicationMessageReceiver.class.getName());
  private SimpleDateFormat dateFormat = null;
  private Collection messages = null;

  /** 应用上下文 */
  private ServletContext servletContext = null;

  public ApplicationMessageReceiver(ServletContext app) {
    servletContext = app;
    initData();
  }

  /**
   * Returns false only if creating the formatter throws. The constructor ignores this result.
   */
  public boolean initData() {
    boolean flag = false;

    try {
      dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      flag = true;
    }
    catch (Exception e) {
      logger.error("initData Exception : ", e);
    }

    return flag;
  }

  /**
   * Replaces the held collection, so getMsgColl afterwards returns this batch.
   */
  public void action(Collection col) throws Exception {
    messages = col;
    storeMessagesInContext();
    saveMessages();
  }

  /**
   * 将未接收的信息放入应用上下文的"message"列表
   */
  private boolean storeMessagesInContext() throws Exception {
    boolean flag = false;

    try {
      // Locking the context object keeps additions to the shared list from interleaving with other
      // code that locks it. The "message" attribute must already be an ArrayList; otherwise the
      // cast or the add throws, and the exception is logged and rethrown.
      synchronized (servletContext) {
        ArrayList allMessages = (ArrayList) servletContext.getAttribute("message");
        Iterator it = messages.iterator();

        while (it.hasNext()) {
          JsMessage message = (JsMessage) it.next();

          // Only messages not yet received are queued here, but all of them are saved below.
          if (message.getReceiveTime() == null) {
            allMessages.add(message);
          }

          message = null;
        }
      }
    }
    catch (Exception e) {
      logger.error("sendMessage() exception : ", e);
      throw e;
    }

    return flag;
  }

  private void saveMessages() throws Exception {
    DataConn dataConn = null;

    try {
      dataConn = new DataConn();

      Statement stmt = null;
      // The array is sized to the message count, and i advances once per message to fill it.
      String[] sqlString = new String[messages.size()];
      stmt = dataConn.getConnection().createStatement();
      Date date = new Date();
      // One send time, taken at save time, is used for every row in the batch.
      String sendTimeStr = this.dateFormat.format(date);
      Iterator it = messages.iterator();
      int i = 0;
      Format format = new Format(); //用来转换字符成sql协议格式
      while (it.hasNext()) {
    	  String tmpSql = null;
          JsMessage message = (JsMessage) it.next();
          // When there is no receive time, tmpSql stays null and string concatenation writes the
          // word null. The row then ends "...,'<sendTime>',null,<typeId> )", which stores SQL
          // NULL.
          if(message.getReceiveTime() != null)
          {
        	  tmpSql = "'" + this.dateFormat.format(message.getReceiveTime()) + "'";
          }
       
          //将该信息需要过滤的信息进行处理后来替换。
       sqlString[i++] = "insert into OA_JSXXJL(id, sender_name, receiver_name, content, send_time,receive_time, type_id )  values("
            		   + message.getId() + ",'" + format.toSql(message.getSenderLoginName()) + "' , '" +
            		   format.toSql(message.getReceiverLoginName()) + "', '" + format.toSql(message.getContent()) + "', '" + sendTimeStr + "',"
            		   + tmpSql +"," + message.getTypeId() + " )";
       
          // Rows are only queued here; executeBatch sends them all in one go after the loop.
          stmt.addBatch(sqlString[i - 1]);
      }
      stmt.executeBatch();
    }
    finally {
      // Runs even when the batch fails, so the connection opened for this save is always released.
      if (dataConn != null) {
        dataConn.close();
      }
    }
  }

  public Collection getMsgColl() {
    return messages;
  }

  public void setMsgColl(Collection msgColl) {
    this.messages = msgColl;
  }

}

/*
 * Sends due-date reminders once a day from a background thread. run wakes every hour and, from
 * 03:00 onward, checks whether XT_RZB already holds today's run-log row. If no such row exists, it
 * sends the reminders and then writes that row. The table row is the only state shared between
 * checks, so isSentToday and writeRunLog must use matching column values. sendExpireNotices turns
 * every notice into JsMessage objects and delivers them through the servlet context passed to the
 * constructor.
 */
package com.norbefen.jsinfo;

import com.norbefen.database.DataConn;
import com.norbefen.database.KeyGenerator;
import com.norbefen.tool.Format;

import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import javax.servlet.ServletContext;

import org.apache.log4j.Logger;

public class MessageNotice extends Thread {
    private String absPath = null;
    private JsInfoProcess jsInfoProcess = null;
    private ServletContext application = null;

    public MessageNotice(ServletContext app, String absPath) {
        this.application = app;
        this.absPath = absPath;
        this.jsInfoProcess = new JsInfoProcess();
    }

    public void run() {
        logger.info("run -----------------begin");
        // Hour of day, 0 to 23 in the JVM's local time zone, from which sending may start. For
        // example, if the thread starts at 01:30, the checks at 01:30 and 02:30 skip and the 03:30
        // check sends.
        int startTime = 3;
        // 每小时检查一次，到达 startTime 点之后发送到期提醒
        while (true) {
            try {
                java.util.Date date = new java.util.Date();
                int hour = date.getHours();
                // The day's log row in the database decides whether to send, not a field in
                // memory, so a restart later on a day already handled does not send again.
                if (!isSentToday() && hour >= startTime) {
                    this.sendExpireNotices();
                    this.isEnabled();
                    // The row is written after the send attempt whatever its result, so
                    // isSentToday then treats the day as done.
                    this.writeRunLog();
                }
                Thread.sleep(3600000);

            } catch (InterruptedException e) {
                logger.info("run -----------------end");
                return; // 应用停止（ManagerServlet.destroy）时结束
            } catch (Exception e) {
                logger.error("run Exception : ", e);
            }
        }
    }

    //判断当天是否发送过通知：XT_RZB 中有当天的运行记录
    private boolean isSentToday() {
        boolean isEnabled = false;
        DataConn dataConn = null;
        try {
            dataConn = new DataConn();
            // These values must match what writeRunLog inserts: YGID 0, LMID -1, the same CZLB
            // text and today's date from dateToYMD.
            PreparedStatement pstmt = dataConn.getConnection().prepareStatement(
                    "select RZID from XT_RZB where YGID = 0 and LMID = -1 and CZLB = ? and CZRQ = ?");
            pstmt.setString(1, "提醒运行日记");
            pstmt.setString(2, new Format().dateToYMD(new java.util.Date()));
            // Any matching row counts as sent. On a database error the method returns false, so
            // run treats the day as not yet sent.
            isEnabled = pstmt.executeQuery().next();
        } catch (Exception e) {
            logger.error("isSentToday Exception : ", e);
        }
        if (dataConn != null) {
            dataConn.close();
        }
        return isEnabled;
    }

    private void writeRunLog() {
        DataConn dataConn = null;
        try {
            dataConn = new DataConn();
            Format format = new Format();

            java.util.Date ctDate = new java.util.Date();
            String dateStr = null;
            dateStr = format.dateToYMD(ctDate);

            String content = format.dateToString(ctDate) + "运行到期提醒程序";
            // The new row's RZID is taken from KeyGenerator's sequence for XT_RZB.
            int iRZID = KeyGenerator.getInstance().getNextKey("XT_RZB");

            //更新记录表
            String sqlString =
                    "insert into XT_RZB(YGID, CZLB, LMID, IPDZ, CZRQ, CZNR, RZID)values(?,?,?,?,?,?,?)";
            PreparedStatement pstmt =
                    dataConn.getConnection().prepareStatement(sqlString);
            pstmt.setInt(1, 0);
            pstmt.setString(2, "提醒运行日记");
            pstmt.setInt(3, -1);
            pstmt.setString(4, "");
            pstmt.setString(5, dateStr);
            pstmt.setString(6, content);
            pstmt.setInt(7, iRZID);
            pstmt.executeUpdate();
        } catch (Exception e) {
            logger.error("runLog Exception : ", e);
            return;
        } finally {
            if (dataConn != null) {
                dataConn.close();
            }
        }
    }

    /**
     * Collects every notice from findAllNotices and flattens each one's JsMessage collection into
     * one list. It logs each receiver name and passes the list to MessageCommandTxImp through an
     * ApplicationMessageReceiver built on the servlet context. Returns true only when the notice
     * collection was non-null and no exception was thrown; an empty list is still passed to
     * execute.
     */
    private boolean sendExpireNotices() {
        logger.info(" 发送到期提醒信息-- begin");
        boolean isSent = false;
        try {
            JsxxSysNotice sysNotice = new JsxxSysNotice();
            Collection colNotice = sysNotice.findAllNotices();
            if (colNotice != null) {
                ArrayList arrayList = new ArrayList();
                Iterator it = colNotice.iterator();
                while (it.hasNext()) {
                    sysNotice = (JsxxSysNotice) it.next();
                    // 转化为jsmessage
                    Collection coll = sysNotice.transformToJsMessage();
                    if (coll != null) {
                        arrayList.addAll(coll);
                    }
                }
                logger.info("application : " + application);

                for (int i = 0;
                        arrayList != null && i < arrayList.size(); i++) {
                    JsMessage jsMessage = (JsMessage) arrayList.get(i);
                    logger.info("receiver name : " + jsMessage.getReceiverName());
                    jsMessage = null;

                }

                ApplicationMessageReceiver amr =
                        new ApplicationMessageReceiver(this.application);
                MessageCommandTxImp mtxi = new MessageCommandTxImp(amr);
                mtxi.setMessages(arrayList);
                mtxi.execute();
                isSent = true;
            }
        } catch (Exception e) {
            logger.error("messageNotice 001 : ", e);
        }
        logger.info(" 发送到期提醒信息 针对jsxxtx  -- end");
        return isSent;
    }

    /**
     * 判断是否开启自动发送通知的功能
     *
     * @return boolean true:开启  false:关闭
     */
    private boolean isEnabled() {
        // Returns true in every case, and run ignores the result.
        boolean isEnabled = true;
        return isEnabled;
    }

    static Logger logger = Logger.getLogger(MessageNotice.class.getName());

}

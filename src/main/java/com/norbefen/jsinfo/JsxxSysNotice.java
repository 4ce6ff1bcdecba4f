/*
 * Stores one reminder row per info id and table name pair in OA_jsxxtx, and turns a loaded row
 * into messages for each listed user. webUpdate looks the pair up first: when it is absent it
 * inserts through webAdd, and when it is present it updates the row and raises its send count.
 * Both paths derive before_time from the due time and the day count. findAllNotices is the read
 * path: it picks the active rows that are due now, and each instance it returns can then build its
 * messages with transformToJsMessage. Every database method opens its own DataConn and closes it
 * in finally, and logs errors and reports them as false or null instead of throwing.
 */
package com.norbefen.jsinfo;

import com.norbefen.database.DataConn;
import com.norbefen.tool.Format;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

public class JsxxSysNotice {	
	
	static Logger logger = Logger.getLogger(JsxxSysNotice.class.getName());
	
	private int cinfoId = -1;						/** jsxx id */
	/**
	 * Together with cinfoId this is the key used by every where clause here and by equals.
	 */
	private String ctableName = null;
	private Timestamp ctime = null;			/** 系统提醒发送时间 */
	private Timestamp ctqtime = null;			/** 提醒发送的提前时间 */
	private int cdays = -1;							/** 提前几天 */
	private String cuserIds = null;		/** 需要发送的提前提醒的ID子章  */
	private int ctitleId = -1;						/** jsxxType id */
	private boolean cisNoticeManager = false;	/** 是否通知管理员 */
	private String chrefAddr = null;				/** 记录的超链接地址 */
	private String ccontent = null;				/** 发送的提醒信息 */
	private boolean cisNotice = false;			/** 是否发送系统提醒信息 */
	private int ctotal = -1;	/** 提醒的发送次数 */
	
	/**
	 * Mirrors notice_rule; rows written through webAdd and webUpdate always carry 1, the only rule
	 * findAllNotices selects.
	 */
	private int ctxRule = -1;
	private boolean findFailed = false;	/** 上一次查找是否出错 */
	
	private Timestamp addTime = null;
	private Timestamp updateTime = null;
	
	private Format format = new Format();
	
	/**
	 * Built per instance in the constructor; transformToJsMessage uses it to stamp the send time.
	 */
	private SimpleDateFormat dateFormat;
	
	public JsxxSysNotice(){
		this.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	}
	
	/**
	 *  处理jsxx记录的删除事件
	 *  删除相应的tx记录
	 */	
	public boolean delete(int infoId, String tableName){
		// Reports true only when exactly one row was removed, so both zero rows and several
		// matching rows give false.
		boolean result = false;
		DataConn conn = null;
		try {
			conn = new DataConn();
			String sql = "delete from OA_jsxxtx where info_id = ? and table_name = ?";
			PreparedStatement st = conn.getConnection().prepareStatement(sql);
			st.setInt(1, infoId);
			st.setString(2, tableName);
			if(st.executeUpdate()==1)
				result = true;
		} catch (Exception ex) {
			logger.error("001delete Exception : ",ex);
		} finally{
			if(conn != null)
				conn.close();
		}
		return result;
	}
	
	public boolean delete(String[] idNumbers, String tableName){
		boolean result = false;
		DataConn conn = null;
		try {
			conn = new DataConn();
			String sql = "delete from OA_jsxxtx where info_id = ? and table_name = ?";
			PreparedStatement st = conn.getConnection().prepareStatement(sql);
			// Ids are bound as strings against info_id; a null array adds nothing to the batch.
			for (int i = 0; idNumbers != null && i < idNumbers.length; i++) {
				st.setString(1, idNumbers[i]);
				st.setString(2, tableName);
				st.addBatch();
			}
			// A null or empty array never runs the batch and returns false; otherwise true is
			// returned without checking the per-statement counts.
			if(idNumbers != null && idNumbers.length > 0){
				st.executeBatch();
				result = true;
			}
		} catch (Exception ex) {
			logger.error("001delete Exception : ",ex);
		} finally{
			if(conn != null)
				conn.close();
		}
		return result;		
	}
	
	/**
	 * Returns a new instance, not this, or null when no row matches or the query fails; findFailed
	 * on this instance tells those two null cases apart.
	 */
	public JsxxSysNotice findByInfoIdAndTableName(int infoId, String tableName) {
		DataConn conn = null;
		JsxxSysNotice notice = null;
		// Reset on every call so that a failure from an earlier lookup does not leak into the next
		// check.
		findFailed = false;
		try {			
			conn = new DataConn();			
			
			String cnsql = "select info_id, table_name, on_time,  before_time, days, user_ids, " + 
				"title_id, is_notice_mg, href_addr,  " + 
				"content, is_notice, add_time, update_time, notice_rule, total  " +
				"from OA_jsxxtx where info_id = ? and table_name = ?";
			PreparedStatement st = conn.getConnection().prepareStatement(cnsql);
			st.setInt(1, infoId);
			st.setString(2, tableName);
			ResultSet rs = st.executeQuery();
			if (rs.next()) {
				notice = new JsxxSysNotice();
				int flag = -1;
				notice.setCinfoId(rs.getInt("info_id"));
				notice.setCtableName(rs.getString("table_name"));
				notice.setCtime(rs.getTimestamp("on_time"));
				notice.setCtqtime(rs.getTimestamp("before_time"));
				notice.setCdays(rs.getInt("days"));
				notice.setCuserIds(rs.getString("user_ids"));
				notice.setCtitleId(rs.getInt("title_id"));
				
				// Only 1 sets true; 0 or any other stored value leaves the field at its default
				// false.
				flag = rs.getInt("is_notice_mg");
				if (flag == 1) 
					notice.setCisNoticeManager(true);
				if (flag == 0) 
					notice.setCisNoticeManager(false);
				
				notice.setChrefAddr(rs.getString("href_addr"));
				notice.setCcontent(rs.getString("content"));
				
				flag = rs.getInt("is_notice");
				if (flag == 1) 
					notice.setCisNotice(true);
				if (flag == 0) 
					notice.setCisNotice(false);
				notice.setAddTime(rs.getTimestamp("add_time"));
				notice.setUpdateTime(rs.getTimestamp("update_time"));
				notice.setCtxRule(rs.getInt("notice_rule"));
				notice.setCtotal(rs.getInt("total"));
			}
		} catch (Exception e) {
			logger.error("002Exception : ",e);
			findFailed = true;
		} finally{
			if(conn != null)
				conn.close();
		}
		return notice;		
	}
	
	public Collection findAllNotices(){
		DataConn conn = null;
		Collection collection = new ArrayList();
		try {			
			conn = new DataConn();			
			
			// The day-level date functions select rows whose on_time falls today, or falls exactly
			// `days` days after today; for example, with days = 3, a row due three days from now
			// matches the second test, and the same row matches the first test again on its due
			// day.
			String cnsql = "select info_id, table_name, on_time,  before_time, days, user_ids, " + 
			"title_id, is_notice_mg, href_addr,  " + 
			"content, is_notice, add_time, update_time, notice_rule, total  " +
			"from OA_jsxxtx  as a where is_notice = 1 and " +
			" notice_rule = 1 and " +
			" ( dateDiff(day, on_time,getDate()) = 0 " + 
			" or dateDiff(day, dateadd(day, days, getDate()), on_time) = 0" +
			" )";
			PreparedStatement st = conn.getConnection().prepareStatement(cnsql);
			ResultSet rs = st.executeQuery();
			while (rs.next()) {
				JsxxSysNotice notice = new JsxxSysNotice();
				int flag = -1;
				notice.setCinfoId(rs.getInt("info_id"));
				notice.setCtableName(rs.getString("table_name"));
				notice.setCtime(rs.getTimestamp("on_time"));
				notice.setCtqtime(rs.getTimestamp("before_time"));
				notice.setCdays(rs.getInt("days"));
				notice.setCuserIds(rs.getString("user_ids"));
				notice.setCtitleId(rs.getInt("title_id"));
				
				flag = rs.getInt("is_notice_mg");
				if (flag == 1) 
					notice.setCisNoticeManager(true);
				if (flag == 0) 
					notice.setCisNoticeManager(false);
				
				notice.setChrefAddr(rs.getString("href_addr"));
				notice.setCcontent(rs.getString("content"));
				// The where clause already restricts rows to is_notice = 1 and notice_rule = 1, so
				// both values are set directly instead of being read back.
				notice.setCisNotice(true);
				notice.setAddTime(rs.getTimestamp("add_time"));
				notice.setUpdateTime(rs.getTimestamp("update_time"));
				notice.setCtxRule(1);
				notice.setCtotal(rs.getInt("total"));
				collection.add(notice);
			}
		} catch (Exception e) {
			logger.error("002Exception : ",e);
		} finally{
			if(conn != null)
				conn.close();
		}
		// Both no matching rows and a query error end here as null, so callers must null-check the
		// result before iterating.
		if(collection.size()==0)
			collection = null;
		return collection;				
	}
	
	private boolean isNotifiable(int infoId, String tableName){
		return this.checkNotifiable(infoId, tableName, true);
	}
	
	private boolean checkNotifiable(int infoId, String tableName, boolean isAssist){
		return true;
	}
	
	/**
	 * Inserts unconditionally, with the notice on and rule 1, and does not look for an existing
	 * row first; webUpdate is the path that checks for one.
	 */
	public boolean webAdd(int infoId, String tableName, Timestamp time, int days, 
							String userIds, int titleId, boolean isNoticeMg, String hrefAddr, String content){
		
		Timestamp twItime = this.calcBeforeTime(time, days);
		
		return this.doInsert(infoId, tableName, time, 
				twItime, days, userIds, 
				titleId, isNoticeMg, hrefAddr, 
				content, true, 1);
	}
	
	/**
	 * Booleans are stored as 1 or 0, add_time and update_time get the same current instant, and
	 * total always starts at 0.
	 */
	private boolean doInsert(int infoId, String tableName, Timestamp time, 
								Timestamp beforeTime, int days, String userIds, int titleId,
									boolean isNoticeMg, String hrefAddr, String content, 
										boolean isNotice, int noticeRule){
		
		boolean result = false;
		DataConn conn = null;
		try {	
			int flag = -1;
			int notice = -1;
			conn = new DataConn();	
			
			if(isNoticeMg) flag = 1; 
			else flag = 0;
			if(isNotice) notice = 1;
			else notice = 0;
			
			Timestamp now = this.now();
			
			String cnsql = "insert into OA_jsxxtx(info_id, table_name, on_time,  before_time, days, user_ids, " + 
				"title_id, is_notice_mg, href_addr,  " + 
				"content, is_notice, add_time, update_time, notice_rule, total) " +
				"values(?, ?, ?, ?, ?, ?, ? , ?, ?, ?, ?, ?, ?, ?, ?)";
			PreparedStatement st = conn.getConnection().prepareStatement(cnsql);
			st.setInt(1, infoId);
			st.setString(2, tableName);
			st.setTimestamp(3, time);
			st.setTimestamp(4, beforeTime);
			st.setInt(5, days);
			st.setString(6, userIds);
			st.setInt(7, titleId);
			st.setInt(8, flag);
			st.setString(9, hrefAddr);
			st.setString(10, content);
			st.setInt(11, notice);
			st.setTimestamp(12, now);
			st.setTimestamp(13, now);
			st.setInt(14, noticeRule);
			st.setInt(15, 0);
			st.executeUpdate();
			
			beforeTime = null;
			now = null;
			
			result = true;
		} catch (Exception e) {
			logger.error("add() exception : ",e);
		} finally{
			if(conn != null)
				conn.close();
		}	
		
		return result;
	}	
	
	private boolean checkNotice(JsxxSysNotice sysNotice) {
		return true;
	}
	
	public boolean webUpdate(int infoId, String tableName,
									Timestamp time, int days, String userIds, 
									int titleId, boolean isNoticeMg, String hrefAddr,
									String content) {
		
		// findFailed is written by this call on this same instance, so the check must follow it
		// directly with no other lookup in between.
		JsxxSysNotice sysNotice = findByInfoIdAndTableName(infoId, tableName);
		if(findFailed) return false;	//查找出错时不添加，以免重复
		boolean result;
		if(sysNotice == null){
			result = this.webAdd(infoId, tableName, time, days, userIds,
							titleId, isNoticeMg, hrefAddr, content);
		}else{
			Timestamp beforeTime = this.calcBeforeTime(time, days);
			
			result = this.doUpdate(infoId, tableName, time, beforeTime, days, userIds,
							titleId, isNoticeMg, hrefAddr, content, 
								true, 1, sysNotice.getCtotal() + 1);
		}		
		return result;	
	}

	/**
	 * Matches on info_id and table_name, leaves add_time untouched, and returns true only when
	 * exactly one row changed.
	 */
	private boolean doUpdate(int infoId, String tableName, Timestamp time, 
								Timestamp beforeTime, int days, String userIds, int titleId,
								boolean isNoticeMg, String hrefAddr, String content, 
								boolean isNotice, int noticeRule, int total) {
		
		boolean result = false;
		DataConn conn = null;
		try {	
			int flag = -1;
			int notice = -1;
			
			conn = new DataConn();			
			
			if(isNoticeMg) flag = 1; 
			else flag = 0;
			if(isNotice) notice = 1;
			else notice = 0;
			
			Timestamp now = this.now();
			
			String cnsql = "update OA_jsxxtx set  on_time = ?, before_time = ? , days = ?, " +
					"user_ids = ? , title_id = ? , is_notice_mg = ? , " +
					"href_addr = ? ,  content = ? , is_notice = ? ,  update_time = ? , " +
					"notice_rule = ? , total = ?  " +
					" where info_id = ? and table_name = ? ";
			PreparedStatement st = conn.getConnection().prepareStatement(cnsql);
			
			st.setTimestamp(1, time);
			st.setTimestamp(2, beforeTime);
			st.setInt(3, days);
			st.setString(4, userIds);
			st.setInt(5, titleId);
			st.setInt(6, flag);
			
			st.setString(7, hrefAddr);
			st.setString(8, content);
			st.setInt(9, notice);
			st.setTimestamp(10, now);
			st.setInt(11, noticeRule);			
			st.setInt(12, total);
			
			st.setInt(13, infoId);
			st.setString(14, tableName);
			if(st.executeUpdate()==1)
				result = true;
			
			now = null;
		} catch (Exception e) {
			logger.error("add() exception : ",e);
		} finally{
			if(conn != null)
				conn.close();
		}
		
		return result;
	}
	
	public Collection transformToJsMessage(){
		Collection collection = new ArrayList();
		DataConn conn = null;
		try {
			// A disabled notice returns null before any message is built; this check sits inside
			// the try, so the finally block still runs.
			if(!this.isCisNotice()) return null;
			logger.info("transformToJsMessage one recorder -- begin");
			
			Date d = new Date();	
			// Computed once, so every message built in this call carries the same send-time text.
			String sendTimeStr = this.dateFormat.format(d);
			
			User user = null;
			JsMessage message = null;
			String uid = null;
			// cuserIds is a comma-separated id list, and empty tokens are skipped, so "3,,7"
			// yields 3 and 7; a null list makes the tokenizer throw, which the catch turns into a
			// null result.
			StringTokenizer st = new StringTokenizer(this.getCuserIds(), ",", false);
			logger.info("通知提醒人 -- begin");
			while(st.hasMoreElements()){
				uid = (String)st.nextElement();
				logger.info("userId : " + uid);
				// A non-numeric token makes parseInt throw, which jumps to the catch and stops the
				// loop; messages built for earlier ids are still returned.
				user = JsInfoProcessHelper.getInstance().findUserById(Integer.parseInt(uid));
				// Ids with no matching user are skipped silently rather than ending the loop.
				if(user == null)
					continue;
				String content = this.getCcontent();
				message = new JsMessage();
				message.setId(JsInfoProcessHelper.getNextJsxxjlKeyId());
				message.setTypeId(-1);
				// on the due day the sender shows as a due reminder
				if(this.format.interval(new Date(), this.getCtime()) == 0){
					message.setSenderLoginName("到期提醒");
				}else{
					message.setSenderLoginName("系统提醒");
				}
				message.setSenderDeptName("系统提醒");
				message.setReceiverLoginName(user.getUserLoginName());
				message.setReceiverName(user.getUserName());
				message.setReceiverDeptName(user.getDepName());
				// The link target is placed inside a single-quoted script string that sits in a
				// double-quoted attribute, which is why it goes through encodeScriptAttr first.
				message.setContent(content + "  <a href=\"javascript:receiveUrl('"
						+ this.encodeScriptAttr(this.getChrefAddr()) + "');\">进入办理</a>");
				message.setSendTimeStr(sendTimeStr);
				collection.add(message);
				message = null;
				user = null;
			}	
			logger.info("通知提醒人 -- end");
			logger.info("transformToJsMessage one recorder -- end");
		}catch(Exception ex){
			logger.error("008:" ,ex);
		} finally{
			if(conn != null)
				conn.close();
		}
		return collection.size() == 0 ?null : collection;
	}
	
	private Timestamp now(){
		return new Timestamp((new Date()).getTime());		
	}
	
	/**
	 * Escapes in two passes: first for a single-quoted script string, then for an HTML attribute,
	 * because the browser decodes entities before the script reads the string. For example, a'b
	 * becomes a\'b after the first pass and a\&#39;b after the second. A null value becomes the
	 * text null.
	 */
	private String encodeScriptAttr(String value){
		String s = String.valueOf(value);
		StringBuffer js = new StringBuffer();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
				case '\\': js.append("\\\\"); break;
				case '\'': js.append("\\'"); break;
				case '"': js.append("\\\""); break;
				case '\n': js.append("\\n"); break;
				case '\r': js.append("\\r"); break;
				case '<': js.append("\\u003c"); break;
				case '>': js.append("\\u003e"); break;
				default: js.append(c);
			}
		}
		StringBuffer out = new StringBuffer();
		for (int i = 0; i < js.length(); i++) {
			char c = js.charAt(i);
			switch (c) {
				case '&': out.append("&amp;"); break;
				case '"': out.append("&quot;"); break;
				case '\'': out.append("&#39;"); break;
				case '<': out.append("&lt;"); break;
				case '>': out.append("&gt;"); break;
				default: out.append(c);
			}
		}
		return out.toString();
	}
	
	/**
	 * The before time is whatever Format.dayBefore returns for the due time and the day count,
	 * rewrapped as a Timestamp.
	 */
	private Timestamp calcBeforeTime(Timestamp time, int days){
		return new Timestamp(this.format.dayBefore(time, days).getTime());
	}
		
	public String getCuserIds() {
		return cuserIds;
	}

	public Timestamp getCtqtime() {
		return ctqtime;
	}

	public void setCuserIds(String string) {
		cuserIds = string;
	}

	public void setCtqtime(Timestamp timestamp) {
		ctqtime = timestamp;
	}
	
	public void setCtotal(int i) {
		ctotal = i;
	}

	public int getCtotal() {
		return ctotal;
	}

	public int getCtitleId() {
		return ctitleId;
	}

	public Timestamp getCtime() {
		return ctime;
	}

	public String getCtableName() {
		return ctableName;
	}

	public boolean isCisNoticeManager() {
		return cisNoticeManager;
	}

	public boolean isCisNotice() {
		return cisNotice;
	}

	public int getCinfoId() {
		return cinfoId;
	}

	public String getChrefAddr() {
		return chrefAddr;
	}

	public int getCdays() {
		return cdays;
	}

	public String getCcontent() {
		return ccontent;
	}

	public void setCcontent(String string) {
		ccontent = string;
	}

	public void setCdays(int i) {
		cdays = i;
	}

	public void setChrefAddr(String string) {
		chrefAddr = string;
	}

	public void setCinfoId(int i) {
		cinfoId = i;
	}

	public void setCisNotice(boolean b) {
		cisNotice = b;
	}

	public void setCisNoticeManager(boolean b) {
		cisNoticeManager = b;
	}

	public void setCtableName(String string) {
		ctableName = string;
	}

	public void setCtime(Timestamp timestamp) {
		ctime = timestamp;
	}

	public void setCtitleId(int i) {
		ctitleId = i;
	}

	public int getCtxRule() {
		return ctxRule;
	}

	public void setCtxRule(int i) {
		ctxRule = i;
	}

	public Timestamp getAddTime() {
		return addTime;
	}

	public Timestamp getUpdateTime() {
		return updateTime;
	}

	public void setAddTime(Timestamp timestamp) {
		addTime = timestamp;
	}

	public void setUpdateTime(Timestamp timestamp) {
		updateTime = timestamp;
	}
	
	/**
	 * Only the info id and a case-insensitive table name are compared; every other field is
	 * ignored.
	 */
	public boolean equals(Object obj){
		if(!(obj instanceof JsxxSysNotice) )
			return false;
		boolean equals = false;
		if(this.getCinfoId() == ((JsxxSysNotice)obj).getCinfoId()
				&& this.getCtableName().equalsIgnoreCase(((JsxxSysNotice)obj).getCtableName()))
			equals = true;
		return equals;
	}
}

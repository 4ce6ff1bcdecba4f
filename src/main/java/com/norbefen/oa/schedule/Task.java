/*
 * Stores and reads calendar tasks kept as row pairs: an OA_RLRW row per task and an OA_RLZQ row
 * with its repeat rule, linked by RWID=ZQRW. getDateTask expands the repeat rules to list one
 * user's tasks for a single day, addTask writes a new one-time pair, and sendTask copies an
 * existing pair to other users. Reminders are a cycle: getMiniAlert finds the earliest pending
 * reminder, getBeginTime turns it back into a start time, and modifyAlertTime then moves it to the
 * next occurrence or closes it. Every method opens and closes its own DataConn, builds SQL text in
 * the shared tableName/columns/valueList/whereClause fields, and reports failure through
 * errorMessage instead of throwing.
 */
package com.norbefen.oa.schedule;

import com.norbefen.database.DataConn;
import com.norbefen.database.InsertData;
import com.norbefen.database.KeyGenerator;
import com.norbefen.database.QueryData;
import com.norbefen.database.UpdateData;
import com.norbefen.tool.Convert;
import com.norbefen.tool.ConvertDate;

import java.sql.ResultSet;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 *  日程任务类(Task)
 */
public class Task
{
	/**
	 * Filled only by getMiniAlert, together with taskContent and taskSM, from the reminder row it
	 * found, and reset to 0 and empty strings when it finds none.
	 */
	private int taskId = 0;
	private String taskContent = "";
	private String taskSM = "";
	/**
	 * Holds the text of the last failure; most methods do not clear it on success, so read it only
	 * after a false or null result.
	 */
	private String errorMessage = "";
	/**
	 * Scratch SQL pieces that every method overwrites, so one instance cannot build two statements
	 * at the same time.
	 */
	private String tableName = "";
	private String columns = "";
	private String valueList = "";
	private String whereClause = "";
	private ConvertDate convertDate = null;
	

	public Task()
	{
		convertDate = new ConvertDate();
	}


	/**
	 *  SQL字符串中的单引号转义
	 *
	 *@param  value    原字符串
	 *@return          转义后的字符串
	 */
	private static String escapeQuote(String value)
	{
		// A null value is passed through unchanged; otherwise each single quote is doubled, e.g.
		// O'Neil becomes O''Neil, so the value stays inside its quoted SQL literal.
		if (value == null)
		{
			return value;
		}
		return value.replace("'", "''");
	}


	/**
	 *  得到错误信息
	 *
	 *@return    错误信息
	 */
	public String getErrorMessage()
	{
		return errorMessage;
	}


	/**
	 *  得到任务标识
	 *
	 *@return    任务标识
	 */
	public int getTaskId()
	{
		return taskId;
	}


	/**
	 *  得到任务内容
	 *
	 *@return    任务内容
	 */
	public String getTaskContent()
	{
		return taskContent;
	}


	/**
	 *  得到任务说明
	 *
	 *@return    任务说明
	 */
	public String getTaskSM()
	{
		return taskSM;
	}


	/**
	 *  表功能:得到某一天有日常安排的任务,返回的是一个向量数组,
	 *  向量中又有数组：每个子数组包括:任务的开始时间、结束时间、任务内容、任务地点、任务标识、任务类型(一次性/每隔K天/每隔K周的星期N/每隔M月的K日)
	 *
	 *@param  current_date  某一天
	 *@param  iUser         用户标识
	 *@return               得到某一天有日常安排的任务
	 */
	public Vector getDateTask(Date current_date, int iUser){

		Vector dayTasks = new Vector();

		String str_user = Integer.toString(iUser);

		// These two strings bound a one-day window: the query keeps rules whose range ends on or
		// after this day and starts before the next day, and the switch below then decides whether
		// the rule really hits the day.
		String str_current = Convert.dateToYMD(current_date);
		String str_next = Convert.dateToYMD(new ConvertDate().dayAfter(current_date, 1));

		// These deprecated getters count years from 1900 and months from zero; they are only fed
		// back into the Date constructor in case 3, so the offsets cancel out.
		int iYear = current_date.getYear();
		int iMonth = current_date.getMonth();
		int iDate = current_date.getDate();

		int i = 0;
		int j = 0;

		DataConn dataConn = new DataConn();
		QueryData queryData = new QueryData(dataConn);		
		int iCount = 0;

		tableName = "OA_RLRW AS A,OA_RLZQ AS B";

		columns = "A.RWID,A.RWNR,A.RWDD,A.RWSM,B.ZQKSSJ,B.ZQJSSJ,B.ZQLX,B.ZQSL,B.ZQZS,B.ZQTS,B.ZQKS,B.ZQJS";

		whereClause = "A.RWID=B.ZQRW AND ZQJS>='" + str_current + "' and ZQKS<'" + str_next + "'";

		// A user matches as owner (RWRY) or when the RWYQRY list holds the id between commas, e.g.
		// ',3,7,' matches user 7 through '%,7,%', while user 17 does not match.
		whereClause += " and ( A.RWRY=" + str_user + " or A.RWYQRY LIKE '" + "%" + "," + str_user + "," + "%')";

		queryData.setMultRecordSet(tableName, columns, whereClause);

		ResultSet rs = queryData.getResultSet();

		Vector task;
		Date begin_time;
		Date end_time;
		Date re_begin;
		Date re_end;
		Date tempDate = null;

		try{

			while(rs.next()){

				int id = rs.getInt("RWID");
				String title = rs.getString("RWNR");
				String place = rs.getString("RWDD");
				String desc = rs.getString("RWSM");
				begin_time = rs.getTimestamp("ZQKSSJ");
				end_time = rs.getTimestamp("ZQJSSJ");
				int type = rs.getInt("ZQLX");
				int count = rs.getInt("ZQSL");
				int week = rs.getInt("ZQZS");
				int day = rs.getInt("ZQTS");
				re_begin = rs.getTimestamp("ZQKS");
				re_end = rs.getTimestamp("ZQJS");

				int re_d = re_begin.getDate();

				String str_date = "";		//时：分
				if (begin_time.getHours() >= 10)
					str_date = Integer.toString(begin_time.getHours());
				else str_date = "0" + Integer.toString(begin_time.getHours());
				str_date += ":";
				if (begin_time.getMinutes() >= 10)
					str_date += Integer.toString(begin_time.getMinutes());
				else str_date += "0" + Integer.toString(begin_time.getMinutes());

				String str_date1 = "";		//时：分
				if (end_time.getHours() >= 10)
					str_date1 = Integer.toString(end_time.getHours());
				else str_date1 = "0" + Integer.toString(end_time.getHours());
				str_date1 += ":";
				if (end_time.getMinutes() >= 10)
					str_date1 += Integer.toString(end_time.getMinutes());
				else str_date1 += "0" + Integer.toString(end_time.getMinutes());

				// The ZQLX values 0 to 3 select the rules named in the case comments; any other
				// value adds nothing. Each hit appends a six-element vector at the end of
				// dayTasks.
				switch (type) {
					case 0:		//一次性
						// The task is listed when current_date's offset from re_begin is one of
						// the offsets 0..interval(re_begin, re_end), so it shows on every day of
						// its range and at most once per row.
						for (i = 0; i <= convertDate.interval(re_begin, re_end); i++) {
							if (i == convertDate.interval(re_begin, current_date)){
								task = new Vector(6);

								task.add(0, Convert.dateToString(begin_time));
								task.add(1, Convert.dateToString(end_time));
								task.add(2, title);
								task.add(3, place);
								task.add(4, Integer.toString(id));
								task.add(5, Integer.toString(type));
								dayTasks.add(iCount, task);
								iCount++;
							}
						}
						break;

					case 1:		//每隔count天
						// The day offset from re_begin must be a multiple of count; with count 3
						// the task shows on the start day and then every third day. A count of 0
						// makes % throw, and the outer catch then ends the scan with the tasks
						// found so far.
						if (convertDate.interval(re_begin, current_date) % count == 0) {
							task = new Vector(6);

							task.add(0, Convert.dateToString(begin_time));
							task.add(1, Convert.dateToString(end_time));
							task.add(2, title);
							task.add(3, place);
							task.add(4, Integer.toString(id));
							task.add(5, Integer.toString(type));
							dayTasks.add(iCount, task);
							iCount++;
						}
						break;

					case 2:		//每隔count周星期day
						// The start day of the rule is always listed, whatever weekday it falls
						// on.
						if (convertDate.interval(re_begin, current_date) == 0){	//当天
							task = new Vector(6);

							task.add(0, Convert.dateToString(begin_time));
							task.add(1, Convert.dateToString(end_time));
							task.add(2, title);
							task.add(3, place);
							task.add(4, Integer.toString(id));
							task.add(5, Integer.toString(type));
							dayTasks.add(iCount, task);
							iCount++;
						}
						else {
							tempDate = re_begin;
							// The first repeat is found by moving to weekday 'day' (getDay counts
							// from Sunday as 0) within the start week and then adding count weeks.
							// For example, a Wednesday start (getDay 3) with day 5 and count 2
							// moves 2 days to Friday and then 14 more days. Day values past the
							// month end roll into the next month through the lenient Date
							// constructor.
							int iTempDay = tempDate.getDate() + (day - tempDate.getDay()) + 7 * count;
							tempDate = new Date(tempDate.getYear(), tempDate.getMonth(), iTempDay);
							// Later hits must lie a whole number of count-week periods from that
							// anchor and must not fall after re_end.
							if ((convertDate.interval(tempDate, current_date) % (count * 7) == 0) &&
								(convertDate.interval(current_date, re_end) >= 0)){
								task = new Vector(6);

								task.add(0, Convert.dateToString(begin_time));
								task.add(1, Convert.dateToString(end_time));
								task.add(2, title);
								task.add(3, place);
								task.add(4, Integer.toString(id));
								task.add(5, Integer.toString(type));
								dayTasks.add(iCount, task);
								iCount++;
							}
						}
						break;

					case 3:		//每隔count月day日
						if (convertDate.interval(re_begin, current_date) == 0){	//当天
							task = new Vector(6);

							task.add(0, Convert.dateToString(begin_time));
							task.add(1, Convert.dateToString(end_time));
							task.add(2, title);
							task.add(3, place);
							task.add(4, Integer.toString(id));
							task.add(5, Integer.toString(type));
							dayTasks.add(iCount, task);
							iCount++;
						}
						else {
							// The candidate is day 'day' of the viewed month. It counts only if it
							// is the viewed day itself, if the number of months since re_begin is
							// a multiple of count, and if it lies inside the range. With day 31 in
							// a 30-day month the date rolls to the next month's 1st, so that month
							// shows nothing.
							tempDate = new Date(iYear, iMonth, day);

							if ((convertDate.interval(current_date, tempDate) == 0) &&
								(((iYear - re_begin.getYear()) * 12 + iMonth - re_begin.getMonth()) % count == 0) &&
								(tempDate.compareTo(re_begin) >= 0) &&
								(tempDate.compareTo(re_end) <= 0)){
								task = new Vector(6);

								task.add(0, Convert.dateToString(begin_time));
								task.add(1, Convert.dateToString(end_time));
								task.add(2, title);
								task.add(3, place);
								task.add(4, Integer.toString(id));
								task.add(5, Integer.toString(type));
								dayTasks.add(iCount, task);
								iCount++;
							}
						}
						break;

					default:
						break;
				}
			}
	   	}catch(Exception e) { }

		if (dataConn != null)
		{
			dataConn.close();
		}

		return dayTasks;
	}


	/**
	 *  表功能:增加任务
	 *
	 *@param  title     任务名称
	 *@param  desc      任务说明
	 *@param  userid    创建人标识
	 *@param  alert     任务提醒设置(非0为提醒)
	 *@param  minute    提前提醒的分钟数
	 *@param  begin     任务开始时间
	 *@param  end       任务结束时间
	 *@return           true or false
	 */
	public boolean addTask(String title, String desc, int userid,
			   int alert, int minute, Date begin, Date end) {

		try {
			//验证开始时间大于结束时间
			if (begin.after(end)) {
				this.errorMessage = "开始时间大于结束时间";
				return false;
			}

			//验证主题不能为空
			title = title.trim();
			if (title.equals("")) {
				this.errorMessage = "日程安排的主题为空";
				return false;
			}

			String str_begin = convertDate.dateToString(begin);
			String str_end = convertDate.dateToString(end);

			//计算提醒日期
			String str_alert = str_begin;	//默认是开始时间
			if (alert != 0) {	//提醒
				alert = 1;
				//开始时间前，精确到分
				str_alert = convertDate.dateToString(convertDate.dayAfter(begin, -minute, 5));
			}

			DataConn dataConn = new DataConn();
			QueryData queryData = new QueryData(dataConn);
			String personInfo = queryData.getPersonInfor(userid);

// 1.将数据添加到rlrw表中
			//获取任务标识
			this.tableName = "OA_RLRW";
			KeyGenerator keyGenerator = KeyGenerator.getInstance();
			// The key is taken before the insert so that it can also be written as ZQRW in the
			// OA_RLZQ row and link the two rows.
			int iRWID = keyGenerator.getNextKey(this.tableName);
			//组合记录插入语句
			this.columns = "RWID,RWNR,RWDD,RWSM,RWJB,RWZT,RWRY,RWRYXX,RWTXSJ,RWTX,RWLX";
			// The place is left empty, and RWJB, RWZT and RWLX get fixed literals; the person info
			// read above is stored with the task.
			this.valueList = iRWID + ",'" + escapeQuote(title) + "','','" + escapeQuote(desc) + "','普通',0";
			this.valueList += "," + userid + ",'" + escapeQuote(personInfo) + "','" + str_alert + "',";
			this.valueList += Integer.toString(alert) + ",0";

			//组合记录
			InsertData insertData = new InsertData(dataConn);
			// A nonzero result means the insert failed and ends the method before the cycle row is
			// written.
			int iReturn = insertData.insert(this.tableName, this.columns, this.valueList);
			if (iReturn !=0){
				this.errorMessage = insertData.getErrorMessage();
				return false;
			}

// 2.将数据添加到rlzq表中
			//获取周期标识
			this.tableName = "OA_RLZQ";
			int iZQID = KeyGenerator.getInstance().getNextKey(this.tableName);
			//组合记录插入语句
			this.columns = "ZQID,ZQRW,ZQKSSJ,ZQJSSJ,ZQLX,ZQSL,ZQZS,ZQTS,ZQTX,ZQKS,ZQJS";
			// The cycle row is type 0 (one-time) with zero counts. ZQTX keeps 'minute' so that
			// getBeginTime and modifyAlertTime can add it back to the reminder, and the range
			// ZQKS..ZQJS equals the task's own begin and end.
			this.valueList = iZQID + "," + iRWID + ",'" + str_begin + "','" + str_end + "',0,0,0,0";
			this.valueList += "," + Integer.toString(minute) + ",'" + str_begin + "','" + str_end + "'";

			//组合记录
			iReturn = insertData.insert(this.tableName, this.columns, this.valueList);
			// If this insert fails, the OA_RLRW row already written is left in place; nothing here
			// removes it.
			if (iReturn !=0){
				this.errorMessage = insertData.getErrorMessage();
				return false;
			}

			if (dataConn != null)
			{
				dataConn.close();
			}

			return true;

		} catch (Exception e) {
			this.errorMessage = e.getMessage();
			return false;
		}
	}


	/**
	 *  表功能:得到提醒时间大于某个提醒时间的下一个最小的提醒时间
	 *
	 *@param  iUserId      用户标识
	 *@param  iTaskId      任务标识
	 *@param  prioAlert    上一个提醒时间
	 *@return              下一个最小的提醒时间 or null
	 */
	public Date getMiniAlert(int iUserId, int iTaskId, Date prioAlert) {

		Date alertTime = null;

		String str_prioAlert = convertDate.dateToString(prioAlert);

		try {
			DataConn dataConn = new DataConn();
			QueryData queryData = new QueryData(dataConn);

			this.tableName = "OA_RLRW";
			// 'top 1' together with the 'order by RWTXSJ' appended below makes the query return
			// only the earliest qualifying reminder.
			this.columns = " top 1 RWTXSJ,RWID,RWNR,RWSM";
			this.whereClause = " RWTX=1 ";
			this.whereClause += " AND ( RWRY=" + Integer.toString(iUserId);
			this.whereClause += " or RWYQRY LIKE '" + "%," + Integer.toString(iUserId) + ",%')";

			// With no previous time there is no lower bound. Because the test is >=, a reminder at
			// exactly prioAlert is found again, so modifyAlertTime must move it before the next
			// call.
			if (prioAlert != null){
				this.whereClause += " and RWTXSJ >='" + str_prioAlert + "'";
			}

			this.whereClause += " order by RWTXSJ";
			queryData.setMultRecordSet(tableName, columns, whereClause);

			ResultSet rs_alert = queryData.getResultSet();
			// The task fields are filled for the getters only when a row is found; after an
			// exception they keep their previous values and null is returned.
			if (rs_alert.next()){
				alertTime = rs_alert.getTimestamp("RWTXSJ");
				this.taskId = rs_alert.getInt("RWID");
				this.taskContent = rs_alert.getString("RWNR");
				this.taskSM = rs_alert.getString("RWSM");
			}
			else {
				alertTime = null;
				this.taskId = 0;
				this.taskContent = "";
				this.taskSM = "";
			}

			if (dataConn != null)
			{
				dataConn.close();
			}
		} catch(Exception e){
			this.errorMessage = e.getMessage();
		}

		return alertTime;
	}


	/**
	 *  表功能:得到报警开始时间
	 *
	 *@param  iTaskId     任务标识
	 *@param  alertTime   提醒时间
	 *@return             String 开始时间(精确到分)
	 */
	public String getBeginTime(int iTaskId, Date alertTime) {

		String str_begin_time = "";

		int before = 0;

		try {
			DataConn dataConn = new DataConn();
			QueryData queryData = new QueryData(dataConn);

			this.tableName = "OA_RLZQ";
			this.columns = "ZQTX";
			this.whereClause = "ZQRW=";
			this.whereClause += Integer.toString(iTaskId);
			queryData.setMultRecordSet(tableName, columns, whereClause);

			ResultSet rs = queryData.getResultSet();
			if (rs.next()){
				// ZQTX is the lead that addTask subtracted from the start. If no cycle row exists,
				// before stays 0 and the reminder time itself is returned.
				before = rs.getInt("ZQTX");
			}

			// Adding the lead back reverses addTask: a start of 09:30 with ZQTX 15 gives a
			// reminder at 09:15, and 09:15 plus 15 gives 09:30 again.
			str_begin_time = convertDate.dateToString(convertDate.dayAfter(alertTime, before, 5));

			if (dataConn != null)
			{
				dataConn.close();
			}

		}catch(Exception e){
			this.errorMessage = e.getMessage();
		}

		return str_begin_time;
	}


	/**
	 *  表功能:修改任务提醒时间
	 *
	 *@param  iTaskId     任务标识
	 *@param  alertTime   原任务报警时间
	 *@return             true or false
	 */
	public boolean modifyAlertTime(int iTaskId, Date alertTime) {

		boolean isCircle = false;
		Date begin_time = alertTime;
		int before = 0;
		Date next_time = null;
		String str_next_alert = null;

		try {
			DataConn dataConn = new DataConn();
			QueryData queryData = new QueryData(dataConn);

			this.tableName = "OA_RLZQ";
			this.columns = " ZQLX,ZQSL,ZQZS,ZQTS,ZQTX,ZQKS,ZQJS";
			this.whereClause = " ZQRW=";
			this.whereClause += Integer.toString(iTaskId);
			queryData.setMultRecordSet(tableName, columns, whereClause);

			ResultSet rs = queryData.getResultSet();

			int type = 0;
			int count = 0;
			int week = 0;
			int day = 0;
			Date re_begin = null;
			Date re_end = null;

			// isCircle becomes true only when a cycle row exists; without one the method falls
			// through to marking the task as reminded.
			if (rs.next()){
				type = rs.getInt("ZQLX");
				count = rs.getInt("ZQSL");
				week = rs.getInt("ZQZS");
				day = rs.getInt("ZQTS");
				before = rs.getInt("ZQTX");
				re_begin = rs.getTimestamp("ZQKS");
				re_end = rs.getTimestamp("ZQJS");

				isCircle = true;
			}

			if (isCircle) {
				// The current occurrence's start is rebuilt from the reminder plus the lead, as in
				// getBeginTime.
				begin_time = convertDate.dayAfter(alertTime, before, 5);

				Date tempDate = null;

				switch (type) {		//0-一次性，1-每隔count天，2-每隔count周星期day，3-每隔count月day日
					case 0:
						isCircle = false;
						break;

					case 1:		//每隔count天
						next_time = convertDate.dayAfter(begin_time, count, 3);
						break;

					case 2:		//每隔count周星期day
						// From the start day, the next occurrence uses the same anchor as
						// getDateTask case 2 (weekday 'day' of the start week plus count weeks)
						// and keeps the hour and minute. Later occurrences simply add count*7
						// days.
						if (convertDate.interval(re_begin, begin_time) == 0){
							int iTempDay = re_begin.getDate() + (day - re_begin.getDay()) + 7 * count;
							next_time = new Date(re_begin.getYear(), re_begin.getMonth(), iTempDay, begin_time.getHours(), begin_time.getMinutes());
						}
						else {
							next_time = convertDate.dayAfter(begin_time, count * 7, 3);
						}
						break;

					case 3:		//每隔count月day日
						if (convertDate.interval(re_begin, begin_time) == 0){
							// The month may overflow and the Date constructor normalizes it, e.g.
							// month index 11 plus 2 becomes month index 1 of the next year; a
							// 'day' beyond that month's length rolls forward.
							next_time = new Date(re_begin.getYear(), re_begin.getMonth() + count, day, begin_time.getHours(), begin_time.getMinutes());
						}
						else {
							next_time = new Date(begin_time.getYear(), begin_time.getMonth() + count, day, begin_time.getHours(), begin_time.getMinutes());
						}
						break;

					default:
						break;
				}
			}

			// A repeating task whose next occurrence does not pass re_end gets a new reminder of
			// next_time minus the lead. Otherwise RWTX becomes 3, which drops it out of
			// getMiniAlert's RWTX=1 filter. The isCircle test comes first, so next_time is not
			// used when it was never set.
			if (isCircle && (convertDate.interval(next_time, re_end) >= 0)){//重复：改为下次提醒时间
				str_next_alert = convertDate.dateToString(convertDate.dayAfter(next_time, -before, 5));
				tableName = "OA_RLRW";
				columns = "RWTXSJ='" + str_next_alert + "'";
				whereClause = "RWID=";
				whereClause += Integer.toString(iTaskId);
			}
			else {	//不重复：改为已提醒状态
				tableName = "OA_RLRW";
				columns = "RWTX=3";
				whereClause = "RWID=";
				whereClause += Integer.toString(iTaskId);
			}

			UpdateData updateData = new UpdateData(dataConn);
			// A nonzero update result is a failure, and the method returns before the connection
			// is closed.
			if (updateData.update(tableName, columns, whereClause) !=0){
				this.errorMessage = updateData.getErrorMessage();
				return false;
			}

			if (dataConn != null)
			{
				dataConn.close();
			}
			return true;
		}catch(Exception e){
			this.errorMessage = e.getMessage();
			return false;
		}
	}
	
	public boolean sendTask(int iTask, int iUser, String toUser)
	{
		//获取数据库连接
		DataConn dataConn = new DataConn();
		if (dataConn == null)
		{
			return false;
		}
		
		QueryData queryData = new QueryData(dataConn);
		InsertData insertData = new InsertData(dataConn);
		
		String sCurrentUser = Integer.toString(iUser);
		// The sender's person info is written as RWZZRY on every copy.
		String sendUser = queryData.getPersonInfor(iUser);
		
		this.tableName = "OA_RLRW AS A, OA_RLZQ AS B";
		this.columns = "A.RWNR,A.RWDD,A.RWSM,A.RWJB,A.RWZT,A.RWRY,A.RWRYXX,A.RWTXSJ,A.RWTX,A.RWLX,B.ZQKSSJ,B.ZQJSSJ,B.ZQLX,B.ZQSL,B.ZQZS,B.ZQTS,B.ZQTX,B.ZQKS,B.ZQJS";
		// All columns are read as strings so they can be pasted back into the insert text
		// unchanged; the numeric ones go in unquoted.
		this.whereClause = "A.RWID=B.ZQRW" + " AND A.RWID=" + Integer.toString(iTask);
		queryData.setMultRecordSet(tableName, columns, whereClause);
		this.errorMessage = queryData.getErrorMessage();
		
		ResultSet rs = queryData.getResultSet();
	
		String title = "";
		String place = "";
		String desc = "";
		String importance = "";
		String state = "0";
		String toUserId = "0";
		String personInfo = "";
		String alertTime = "";
		String alert = "0";
		String type = "0";
		String begin_time = "";
		String end_time = "";
		String re_type = "0";
		String re_count = "0";
		String re_week = "0";
		String re_day = "0";
		String re_alert = "0";
		String re_begin = "";
		String re_end = "";
		
		boolean isExist = false;
		
		try
		{
			if (rs.next())
			{
				title = rs.getString("RWNR");
				place = rs.getString("RWDD");
				desc = rs.getString("RWSM");
				importance = rs.getString("RWJB");
				state = rs.getString("RWZT");
				toUserId = rs.getString("RWRY");
				personInfo = rs.getString("RWRYXX");
				alertTime = rs.getString("RWTXSJ");
				alert = rs.getString("RWTX");
				type = rs.getString("RWLX");
				begin_time = rs.getString("ZQKSSJ");
				end_time = rs.getString("ZQJSSJ");
				re_type = rs.getString("ZQLX");
				re_count = rs.getString("ZQSL");
				re_week = rs.getString("ZQZS");
				re_day = rs.getString("ZQTS");
				re_alert = rs.getString("ZQTX");
				re_begin = rs.getString("ZQKS");
				re_end = rs.getString("ZQJS");
				isExist = true;
			}
		}
		catch(Exception e) { }

		// If toUser contains no ids, iReturn stays 0 and the call returns true without inserting
		// anything.
		int iReturn = isExist ? 0 : -1;	// 任务不存在或读取失败时不算发送成功
		
		if (isExist)
		{
			// StringTokenizer skips empty tokens, so ",5,,9," yields 5 and 9. A token that fails
			// to parse is looked up as id 0.
			StringTokenizer strTokenizer = new StringTokenizer(toUser, ",", false);
			
			while (strTokenizer.hasMoreElements())
			{
				String sToUserId = strTokenizer.nextElement().toString();
				int iToUserId = 0;
				
				try
				{
					iToUserId = Integer.parseInt(sToUserId);
				}
				catch(Exception e) { }
				
				String sToUser = queryData.getPersonInfor(iToUserId);
				
				// Recipients whose person info comes back blank are skipped.
				if (!sToUser.trim().equals(""))
				{
					this.tableName = "OA_RLRW";
					this.columns = "RWNR,RWDD,RWSM,RWJB,RWZT,RWRY,RWRYXX,RWTXSJ,RWTX,RWLX,RWZZRY";
					// No RWID column is given here, so the new key is read back through
					// getInsertedId and used as ZQRW. The reminder time and flag are copied as
					// they are, so each recipient is reminded at the sender's time.
					this.valueList = "'" + escapeQuote(title) + "','" + escapeQuote(place) + "','" + escapeQuote(desc) + "','" + escapeQuote(importance) + "'," + state;
					this.valueList += "," + iToUserId + ",'" + escapeQuote(sToUser) + "','" + alertTime + "'," + alert + "," + type;
					this.valueList += ",'" + escapeQuote(sendUser) + "'";
			
					// iReturn is overwritten for every recipient, so the final result reflects
					// only the last insert attempted.
					iReturn = insertData.insert(tableName, columns, valueList);
					
					int iInsertedId = insertData.getInsertedId(tableName);
			
					if (iReturn ==0)
					{
						this.tableName = "OA_RLZQ";
						this.columns = "ZQRW,ZQKSSJ,ZQJSSJ,ZQLX,ZQSL,ZQZS,ZQTS,ZQTX,ZQKS,ZQJS";
						this.valueList = "" + iInsertedId + ",'" + begin_time + "','" + end_time + "'," + re_type + "," + re_count;
						this.valueList += "," + re_week + "," + re_day + "," + re_alert + ",'" + re_begin + "','" + re_end + "'";
					
						iReturn = insertData.insert(tableName, columns, valueList);
					}
				}
			}
		}
		
		if (dataConn != null)
		{
			dataConn.close();
		}
		
		if (iReturn ==0){
			return true;
		}else{
			// When the source task was missing, the message still comes from insertData, although
			// no insert was made.
			this.errorMessage = insertData.getErrorMessage();
			return false;
		}
	}
}

/*
 * Covers the Task schedule class: adding one-off tasks, showing one-off and repeating tasks on the
 * days they cover, computing and advancing reminder times, and copying a task to other employees.
 * The last test touches small helpers from other OA modules. Tasks live in OA_RLRW with their
 * timing in OA_RLZQ, and getDateTask returns rows as Vectors whose third element is the title.
 * setUp seeds two employees so that owner names can be looked up.
 */
package com.norbefen.oa;

import static org.junit.Assert.*;

import com.norbefen.TestDb;
import com.norbefen.database.DataConn;
import com.norbefen.oa.bbs.bbsMaster;
import com.norbefen.oa.meeting.meeting;
import com.norbefen.oa.out.Article;
import com.norbefen.oa.schedule.Task;
import com.norbefen.tool.Convert;

import java.util.Date;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

public class CalendarTest {
	private DataConn dataConn;
	/**
	 * getErrorMessage, getTaskContent and getTaskId report on this instance's last call, so each
	 * check follows the call it belongs to.
	 */
	private Task task = new Task();

	@Before
	public void setUp() throws Exception {
		dataConn = TestDb.open("delete from OA_RLRW", "delete from OA_RLZQ", "delete from XT_YGB",
				"insert into XT_YGB (YGID, YGZH, YGXM) values (5, 'zhang', '张三'), (6, 'li', '李四')");
	}

	private Date at(int year, int month, int day, int hour) {
		return at(year, month, day, hour, 0);
	}

	private Date at(int year, int month, int day, int hour, int minute) {
		// This deprecated Date constructor works in local time, counting years from 1900 and
		// months from 0, so callers can pass plain calendar numbers.
		return new Date(year - 1900, month - 1, day, hour, minute);
	}

	private String titles(Vector tasks) {
		StringBuffer sb = new StringBuffer();
		for (Object o : tasks) {
			// Titles are joined with a trailing semicolon, so a day with no task gives an empty
			// string.
			sb.append(((Vector) o).get(2)).append(";");
		}
		return sb.toString();
	}

	@Test
	public void addTaskShowsOnItsDayAndRemindsOnce() throws Exception {
		Date begin = at(2026, 3, 10, 9), end = at(2026, 3, 10, 10);
		// The fourth and fifth arguments switch on a reminder 15 minutes before the start,
		// followed by the begin and end times.
		assertTrue(task.addTask("周会", "三楼", 5, 1, 15, begin, end));
		assertEquals("周会;", titles(task.getDateTask(at(2026, 3, 10, 0), 5)));
		assertEquals("", titles(task.getDateTask(at(2026, 3, 11, 0), 5)));
		// The owner's name is copied into RWRYXX when the task is stored.
		assertEquals("张三", TestDb.query(dataConn, "select RWRYXX from OA_RLRW"));

		// getMiniAlert finds the earliest pending reminder of employee 5: 15 minutes before a
		// 09:00 start gives 08:45. The same call also fills getTaskContent and getTaskId.
		Date alert = task.getMiniAlert(5, 0, null);
		assertEquals("2026-03-10 08:45:00", Convert.dateToString(alert));
		assertEquals("周会", task.getTaskContent());
		assertEquals("2026-03-10 09:00:00", task.getBeginTime(task.getTaskId(), alert));
		// Advancing the alert of a one-off task leaves nothing pending, so the next lookup returns
		// null.
		assertTrue(task.modifyAlertTime(task.getTaskId(), alert));
		assertNull(task.getMiniAlert(5, 0, null));
	}

	@Test
	public void addTaskRefusals() {
		Date begin = at(2026, 3, 10, 9), end = at(2026, 3, 10, 10);
		// Each refusal returns false and leaves a message: an end before the begin, a blank title,
		// a null title, and a 2000-character title.
		assertFalse(task.addTask("周会", "", 5, 0, 0, end, begin));
		assertEquals("开始时间大于结束时间", task.getErrorMessage());
		assertFalse(task.addTask("  ", "", 5, 0, 0, begin, end));
		assertEquals("日程安排的主题为空", task.getErrorMessage());
		assertFalse(task.addTask(null, "", 5, 0, 0, begin, end));
		assertFalse(task.addTask(new String(new char[2000]).replace("\0", "长"), "", 5, 0, 0, begin, end));
	}

	@Test
	public void weeklyTaskShowsOnItsWeekday() throws Exception {
		// 2026-03-02 是星期一，每周三
		TestDb.open("insert into OA_RLRW (RWID, RWNR, RWRY, RWTX) values (1, '例会', 5, 0)",
				"insert into OA_RLZQ (ZQID, ZQRW, ZQKSSJ, ZQJSSJ, ZQLX, ZQSL, ZQTS, ZQKS, ZQJS) values "
						+ "(1, 1, '2026-03-02 14:00', '2026-03-02 15:00', 2, 1, 3, '2026-03-02', '2026-05-01')");
		// ZQLX 2 with ZQSL 1 and ZQTS 3 repeats every week on weekday 3, so only the checked
		// Wednesday shows the task and the days either side show nothing.
		assertEquals("例会;", titles(task.getDateTask(at(2026, 3, 18, 0), 5)));
		assertEquals("", titles(task.getDateTask(at(2026, 3, 19, 0), 5)));
		assertEquals("", titles(task.getDateTask(at(2026, 3, 17, 0), 5)));
	}

	@Test
	public void oneOffTaskShowsOnEachDayAcrossMonthEnd() throws Exception {
		// A one-off task spanning four days across a month end appears on each of those days and
		// not on the day after its end.
		assertTrue(task.addTask("出差", "", 5, 0, 0, at(2026, 3, 30, 9), at(2026, 4, 2, 18)));
		for (Date day : new Date[] { at(2026, 3, 30, 0), at(2026, 3, 31, 0), at(2026, 4, 1, 0), at(2026, 4, 2, 0) }) {
			assertEquals("出差;", titles(task.getDateTask(day, 5)));
		}
		assertEquals("", titles(task.getDateTask(at(2026, 4, 3, 0), 5)));
	}

	/** 重复任务：ZQLX 2 每隔 ZQSL 周星期 ZQTS，3 每隔 ZQSL 月 ZQTS 日；提前 ZQTX 分钟提醒 */
	private void repeating(int id, int type, int count, int day, String begin, int before, String alert) throws Exception {
		// The begin and end times coincide and the range runs to year end. RWTX 1 switches the
		// reminder on, with RWTXSJ as its first alert time.
		TestDb.open("insert into OA_RLRW (RWID, RWNR, RWRY, RWTX, RWTXSJ) values (" + id + ", '任务" + id + "', 5, 1, '" + alert + "')",
				"insert into OA_RLZQ (ZQID, ZQRW, ZQKSSJ, ZQJSSJ, ZQLX, ZQSL, ZQTS, ZQTX, ZQKS, ZQJS) values (" + id + ", " + id + ", '"
						+ begin + "', '" + begin + "', " + type + ", " + count + ", " + day + ", " + before + ", '" + begin + "', '2026-12-31')");
	}

	@Test
	public void monthlyTaskShowsEveryCountMonths() throws Exception {
		// The task repeats every 2 months on day 20, so it shows in the starting month and two
		// months later but not in the month between.
		repeating(1, 3, 2, 20, "2026-01-20 09:00", 0, "2026-01-20 09:00");
		assertEquals("任务1;", titles(task.getDateTask(at(2026, 1, 20, 0), 5)));
		assertEquals("", titles(task.getDateTask(at(2026, 2, 20, 0), 5)));
		assertEquals("任务1;", titles(task.getDateTask(at(2026, 3, 20, 0), 5)));
	}

	@Test
	public void nextReminderKeepsTheTimeOfDay() throws Exception {
		// 2026-03-04 是星期三
		repeating(1, 2, 1, 3, "2026-03-04 14:00", 15, "2026-03-04 13:45");
		// Advancing keeps the time of day: the weekly alert moves exactly one week, and the
		// every-2-months alert moves two months on each call, twice in a row.
		repeating(2, 3, 2, 15, "2026-03-15 09:00", 30, "2026-03-15 08:30");
		assertTrue(task.modifyAlertTime(1, at(2026, 3, 4, 13, 45)));
		assertEquals("2026-03-11 13:45:00", TestDb.query(dataConn, "select RWTXSJ from OA_RLRW where RWID=1").substring(0, 19));
		assertTrue(task.modifyAlertTime(2, at(2026, 3, 15, 8, 30)));
		assertEquals("2026-05-15 08:30:00", TestDb.query(dataConn, "select RWTXSJ from OA_RLRW where RWID=2").substring(0, 19));
		assertTrue(task.modifyAlertTime(2, at(2026, 5, 15, 8, 30)));
		assertEquals("2026-07-15 08:30:00", TestDb.query(dataConn, "select RWTXSJ from OA_RLRW where RWID=2").substring(0, 19));
	}

	@Test
	public void sendTaskCopiesItToOtherUsers() throws Exception {
		task.addTask("周会", "三楼", 5, 0, 0, at(2026, 3, 10, 9), at(2026, 3, 10, 10));
		task.addTask("评审", "", 5, 0, 0, at(2026, 3, 10, 14), at(2026, 3, 10, 15));
		int id = Integer.parseInt(TestDb.query(dataConn, "select RWID from OA_RLRW where RWNR='周会'"));
		// Copies go to the listed ids, but 99 has no XT_YGB row. The counts show that only one
		// copy was made, for employee 6: two original tasks plus one copy give 3 tasks and 3
		// timing rows.
		assertTrue(task.sendTask(id, 5, "6,99"));
		assertEquals("周会;", titles(task.getDateTask(at(2026, 3, 10, 0), 6)));
		// The copy records the sender's name in RWZZRY.
		assertEquals("张三", TestDb.query(dataConn, "select RWZZRY from OA_RLRW where RWRY=6"));
		assertEquals("3", TestDb.query(dataConn, "select count(distinct RWID) from OA_RLRW"));
		assertEquals("3", TestDb.query(dataConn, "select count(*) from OA_RLZQ"));
	}

	@Test
	public void namesWithQuotesAreStoredAsTheyAre() throws Exception {
		// Names containing an apostrophe must be stored unchanged, both in the owner column and in
		// the sender column of a copy.
		TestDb.open("update XT_YGB set YGXM='O''Neil' where YGID=5", "update XT_YGB set YGXM='D''Arcy' where YGID=6");
		assertTrue(task.addTask("周会", "", 5, 0, 0, at(2026, 3, 10, 9), at(2026, 3, 10, 10)));
		assertEquals("O'Neil", TestDb.query(dataConn, "select RWRYXX from OA_RLRW"));
		assertTrue(task.sendTask(Integer.parseInt(TestDb.query(dataConn, "select RWID from OA_RLRW")), 5, "6"));
		assertEquals("D'Arcy", TestDb.query(dataConn, "select RWRYXX from OA_RLRW where RWRY=6"));
		assertEquals("O'Neil", TestDb.query(dataConn, "select RWZZRY from OA_RLRW where RWRY=6"));
	}

	@Test
	public void standInsMeetingNoticesAndBoardMasters() throws Exception {
		// Seeds three OA_WCWZ rows for employee 5: one around today, one long past, and one that
		// starts and ends today.
		TestDb.open("delete from OA_WCWZ", "delete from OA_HY_TZB", "delete from OA_BBS_Board",
				"insert into OA_WCWZ values (1, 7, 5, '张三', dateadd(day, -1, getDate()), dateadd(day, 1, getDate())),"
						+ " (2, 8, 5, '张三', '2020-01-01', '2020-01-02'), (3, 9, 5, '张三', convert(date, getDate()), convert(date, getDate()))",
				"insert into OA_HY_TZB values (1, 3), (2, 3), (3, 4)",
				"insert into OA_BBS_Board values (1, '0,5,7')");
		Article article = new Article(dataConn);
		// getWZDLXM returns the stored name for a matching key and an empty string otherwise.
		assertEquals("张三", article.getWZDLXM(1));
		assertEquals("", article.getWZDLXM(99));
		// The list has a leading 0 and takes only the current and same-day rows, not the past one.
		assertEquals("0,7,9", article.getWZDLRY(5));
		// HYTZCount counts the OA_HY_TZB rows whose second column matches, here two of three.
		assertEquals(2, new meeting(dataConn).HYTZCount("3"));
		// isBoardMaster checks the employee id against the board's comma-separated list.
		assertTrue(new bbsMaster(TestDb.open()).isBoardMaster("1", "7"));
		assertFalse(new bbsMaster(TestDb.open()).isBoardMaster("1", "6"));
	}
}

/*
 * Covers due-date reminders. JsxxSysNotice registers reminders in the database, finds those whose
 * lead time has begun, and turns each one into a JsMessage per known user. JsInfoProcessHelper
 * looks up users and hands out message keys, and the servlet starts a background MessageNotice
 * that sends due messages and logs its run. setUp empties the tables, seeds two users and reloads
 * the helper, so every test sees only those two users.
 */
package com.norbefen.jsinfo;

import static org.junit.Assert.*;
import static org.junit.Assume.assumeTrue;

import com.norbefen.TestDb;
import com.norbefen.database.DataConn;
import com.norbefen.tool.ManagerServlet;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashSet;

import javax.servlet.ServletConfig;

import org.junit.Before;
import org.junit.Test;

public class ReminderTest {
	/**
	 * The first factor is long, so both this product and days * DAY below are computed in long
	 * arithmetic without int overflow.
	 */
	private static final long DAY = 24L * 3600 * 1000;
	private DataConn dataConn;
	private JsxxSysNotice notice = new JsxxSysNotice();

	@Before
	public void setUp() throws Exception {
		dataConn = TestDb.open("delete from OA_jsxxtx", "delete from OA_JSXXJL", "delete from XT_RZB",
				"delete from XT_YGB", "delete from XT_BMB",
				"insert into XT_BMB (BMID, BMMC) values (1, '办公室')",
				"insert into XT_YGB (YGID, YGZH, YGXM, YGBM) values (1, 'Zhang', '张三', 1), (2, 'li', '李四', 1)");
		// The helper is a singleton, so repInitData runs after the user tables are reseeded and
		// before any lookup.
		JsInfoProcessHelper.getInstance().repInitData();
	}

	private Timestamp inDays(int days) {
		return new Timestamp(System.currentTimeMillis() + days * DAY);
	}

	@Test
	public void registerUpdateFindAndDelete() throws Exception {
		// The fourth argument is the lead in days: a reminder due in 5 days with lead 2 gets a
		// reminder time 2 days before its due time, as the interval check below shows.
		assertTrue(notice.webAdd(7, "CRMJIPIN_KHFK", inDays(5), 2, "1,2", 3, false, "a.jsp", "回访"));
		assertTrue(notice.webAdd(8, "CRMJIPIN_KHFK", inDays(5), 2, "1", 3, false, "b.jsp", "回访"));
		JsxxSysNotice found = notice.findByInfoIdAndTableName(7, "CRMJIPIN_KHFK");
		assertEquals("1,2", found.getCuserIds());
		assertEquals(0, found.getCtotal());
		assertEquals(2, new com.norbefen.tool.Format().interval(found.getCtqtime(), found.getCtime()));
		// The update replaces the content and sets ctotal to 1.
		notice.webUpdate(7, "CRMJIPIN_KHFK", inDays(6), 1, "2", 3, true, "a.jsp", "再访");
		found = notice.findByInfoIdAndTableName(7, "CRMJIPIN_KHFK");
		assertEquals("再访", found.getCcontent());
		assertEquals(1, found.getCtotal());
		assertTrue(notice.delete(7, "CRMJIPIN_KHFK"));
		// The array form deletes by info id as well; afterwards neither reminder is found.
		assertTrue(notice.delete(new String[] { "8" }, "CRMJIPIN_KHFK"));
		assertNull(notice.findByInfoIdAndTableName(8, "CRMJIPIN_KHFK"));
	}

	@Test
	public void dueRemindersBecomeMessagesForTheirUsers() throws Exception {
		// Only reminders whose lead window has begun are found: the one due today and the one due
		// in 3 days with a 3-day lead, but not the one due in 10 days.
		notice.webAdd(1, "T", inDays(0), 3, "1,2,9", 1, false, "due.jsp", "今天到期");
		notice.webAdd(2, "T", inDays(3), 3, "2", 1, false, "ahead.jsp", "三天后到期");
		notice.webAdd(3, "T", inDays(10), 3, "2", 1, false, "later.jsp", "十天后到期");
		Collection notices = notice.findAllNotices();
		assertEquals(2, notices.size());
		JsxxSysNotice due = (JsxxSysNotice) notices.stream().filter(n -> ((JsxxSysNotice) n).getCinfoId() == 1).findFirst().get();
		ArrayList messages = new ArrayList(due.transformToJsMessage());
		// User 9 has no XT_YGB row, so the three ids yield only two messages.
		assertEquals(2, messages.size());
		JsMessage message = (JsMessage) messages.get(0);
		// The message comes from a fixed sender name and goes to the user's login name with the
		// department name attached. Its content starts with the reminder text.
		assertEquals("到期提醒", message.getSenderLoginName());
		assertEquals("Zhang", message.getReceiverLoginName());
		assertEquals("办公室", message.getReceiverDeptName());
		assertTrue(message.getContent().startsWith("今天到期"));
		JsMessage same = new JsMessage();
		same.setSenderLoginName(message.getSenderLoginName());
		same.setReceiverLoginName("ZHANG");
		same.setSendTime(message.getSendTime());
		// Equality ignores the case of the login name: the same sender, the same time and the
		// receiver in capitals count as one element in a HashSet.
		assertEquals(1, new HashSet(Arrays.asList(message, same)).size());
	}

	@Test
	public void helperFindsUsersAndHandsOutMessageKeys() throws Exception {
		JsInfoProcessHelper helper = JsInfoProcessHelper.getInstance();
		// Login lookup also ignores case, and an unknown id gives null.
		assertEquals(1, helper.findUserByLoginName("ZHANG").getUserId());
		assertEquals("李四", helper.findUserById(2).getUserName());
		assertNull(helper.findUserById(3));
		int key = JsInfoProcessHelper.getNextJsxxjlKeyId();
		// Each call returns the previous key plus one.
		assertEquals(key + 1, JsInfoProcessHelper.getNextJsxxjlKeyId());
	}

	@Test
	public void theWebAppStartsTheDailyServiceWhichSendsOnce() throws Exception {
		// The outcome depends on the hour, so runs before hour 3 of the day are skipped rather
		// than failed.
		assumeTrue(Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 3);
		notice.webAdd(1, "T", inDays(0), 1, "1,2", 1, false, "due.jsp", "今天到期");
		notice.webAdd(2, "T", inDays(5), 1, "1", 1, false, "later.jsp", "以后到期");
		ServletConfig config = TestDb.servletConfig();
		// Initialising the servlet starts the daily service in the background, and the loop polls
		// for up to about ten seconds until a log row appears.
		new ManagerServlet().init(config);
		for (int i = 0; i < 100 && TestDb.query(dataConn, "select count(*) from XT_RZB").equals("0"); i++) {
			Thread.sleep(100);
		}
		// One run is logged, the due reminder reached both known users, and nothing was sent for
		// the reminder due in 5 days. The two messages are also kept in the servlet context under
		// the name message.
		assertEquals("1", TestDb.query(dataConn, "select count(*) from XT_RZB where LMID=-1"));
		assertEquals("2", TestDb.query(dataConn, "select count(*) from OA_JSXXJL where content like '今天到期%'"));
		assertEquals("2", TestDb.query(dataConn, "select count(*) from OA_JSXXJL"));
		assertEquals(2, ((ArrayList) config.getServletContext().getAttribute("message")).size());

		// A second MessageNotice on the same context must go to sleep without sending: once it
		// reaches TIMED_WAITING, the message and log counts are unchanged. Making it a daemon
		// stops the sleeping thread from keeping the JVM alive.
		MessageNotice again = new MessageNotice(config.getServletContext(), "target");
		again.setDaemon(true);
		again.start();
		for (int i = 0; i < 100 && again.getState() != Thread.State.TIMED_WAITING; i++) {
			Thread.sleep(100);
		}
		assertEquals(Thread.State.TIMED_WAITING, again.getState());
		assertEquals("2", TestDb.query(dataConn, "select count(*) from OA_JSXXJL"));
		assertEquals("1", TestDb.query(dataConn, "select count(*) from XT_RZB"));
	}
}

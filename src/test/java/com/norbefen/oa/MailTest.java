/*
 * Covers the mail module. Folder manages per-employee folders and mailbox figures, Pop manages
 * mail accounts, Rule files or discards received mail, and Autherticatorbean supplies SMTP
 * credentials to JavaMail. setUp clears every folder except id 1, which has owner 0 and is shared,
 * so each test builds only the folders, mails and rules it needs. Values for add and update are
 * arrays of SQL fragments with the key first, and names carry their own quotes.
 */
package com.norbefen.oa;

import static org.junit.Assert.*;

import com.norbefen.Crud;
import com.norbefen.TestDb;
import com.norbefen.database.DataConn;
import com.norbefen.oa.mail.Autherticatorbean;
import com.norbefen.oa.mail.Folder;
import com.norbefen.oa.mail.FolderInfor;
import com.norbefen.oa.mail.Pop;
import com.norbefen.oa.mail.PopInfor;
import com.norbefen.oa.mail.Rule;

import java.util.Arrays;
import java.util.Properties;
import java.util.concurrent.Callable;

import javax.mail.PasswordAuthentication;
import javax.mail.Session;

import org.junit.Before;
import org.junit.Test;

public class MailTest {
	private DataConn dataConn;
	private Folder folder;

	@Before
	public void setUp() throws Exception {
		dataConn = TestDb.open("delete from OA_YJWJJ where WJID>1", "delete from OA_YJXX", "delete from OA_YJRY",
				"delete from OA_YJFJ", "delete from OA_YJZH", "delete from OA_YJGZ");
		folder = new Folder(dataConn);
	}

	private int folderId(String name) throws Exception {
		// Rule creates folders by name, so tests look up their ids this way.
		return Integer.parseInt(TestDb.query(dataConn, "select WJID from OA_YJWJJ where WJRY=5 and WJMC='" + name + "'"));
	}

	/** 一封发给员工 5 的邮件：RYLX 为 0 时不看有效期 */
	private void mail(int id, String sender, String title, String body, int folderId, int type, int read, String expire) throws Exception {
		// The recipient row reuses the mail id as its own id, so RYID in later queries equals the
		// mail number.
		TestDb.open("insert into OA_YJXX values (" + id + ", '" + sender + "', '', '" + title + "', '" + body + "', dateadd(day, -1, getDate()), " + expire + ")",
				"insert into OA_YJRY values (" + id + ", " + id + ", " + folderId + ", 5, " + type + ", " + read + ")");
	}

	@Test
	public void foldersRefuseTakenNames() throws Exception {
		assertTrue(folder.add(new String[] { "0", "5", "'客户'" }));
		assertTrue(folder.add(new String[] { "0", "5", "'同事'" }));
		// A name held by the shared folder 1 counts as taken for every employee, while the same
		// name for another employee is allowed.
		assertFalse(folder.add(new String[] { "0", "5", "'收件箱'" }));
		assertEquals("文件夹已经存在！", folder.getMessage());
		assertFalse(folder.add(new String[] { "0", "5", "'客户'" }));
		assertTrue(folder.add(new String[] { "0", "6", "'客户'" }));
		int id = folderId("同事");
		// Renaming onto another folder of the same owner is refused.
		assertFalse(folder.update(new String[] { "" + id, "5", "'客户'" }));
		assertTrue(folder.update(new String[] { "" + id, "5", "'朋友'" }));
		assertEquals("朋友", ((FolderInfor) folder.getInfor(id)).getWJMC());
		assertEquals(2, folder.getHashMap("WJRY=5").size());
		// getHashMap returns only the owner's two folders, and the condition with WJRY 0 adds the
		// shared one.
		assertEquals(3, folder.getList("WJRY=5 or WJRY=0").size());
		assertEquals(1, folder.getList("WJRY=6", "", 0, 1).size());
		// Deleting with folder 1 among the keys still keeps folder 1, while the other key is
		// removed.
		assertTrue(folder.delete(new String[] { "1", "" + id }));
		assertNotNull(folder.getInfor(1));
		assertEquals(1, folder.getList("WJRY=5").size());
	}

	@Test
	public void mailboxFigures() throws Exception {
		mail(1, "wang", "a", "hello", 1, 0, 0, "null");
		mail(2, "wang", "b", "abc", 1, 1, 1, "dateadd(day, 1, getDate())");
		mail(3, "wang", "c", "expired", 1, 1, 0, "dateadd(day, -1, getDate())");
		mail(4, "wang", "d", "xy", 11, 0, 0, "null");
		TestDb.open("insert into OA_YJFJ values (1, 2, 100), (2, 2, 50), (3, 3, 1000)");
		// Folder 1 counts mails 1 and 2, because mail 3 has expired and mail 4 sits in folder 11.
		// Only mail 1 is unread, so the new count is 1.
		assertEquals(2, folder.getAllCount(1, 5));
		assertEquals(1, folder.getNewCount(1, 5));
		// Size adds body lengths and attachment sizes: bodies of 5 and 3 characters plus
		// attachments of 100 and 50 give 158, with the expired mail and its 1000 left out. Across
		// all folders, mail 4 adds its 2.
		assertEquals(5 + 3 + 150, folder.getSize(1, 5));
		assertEquals(5 + 3 + 2 + 150, folder.getSize(5));
	}

	@Test
	public void mailAccounts() throws Exception {
		Pop pop = new Pop(dataConn);
		// Eleven fragments with id 0 first and the account name at index 2.
		String[] row = { "0", "5", "'工作'", "'pop.local'", "'smtp.local'", "'me'", "'pw'", "1", "1", "0", "'me@local'" };
		assertTrue(pop.add(row.clone()));
		row[2] = "'私人'";
		assertTrue(pop.add(row.clone()));
		// The same name again for the same owner is refused with a message.
		assertFalse(pop.add(row.clone()));
		assertEquals("帐号已经存在！", pop.getMessage());
		String[] keys = Crud.keys(pop.getList("ZHRY=5"), "ZHID").toArray(new String[0]);
		row[0] = keys[0];
		// Updating the first account to the second's name is refused, while a new name passes.
		assertFalse(pop.update(row.clone()));
		row[2] = "'旅行'";
		assertTrue(pop.update(row.clone()));
		assertEquals("旅行", ((PopInfor) pop.getInfor(Integer.parseInt(keys[0]))).getZHMC());
		assertEquals(2, pop.getHashMap("ZHRY=5").size());
		// delete takes the key strings directly; afterwards the list is empty and getInfor returns
		// null.
		assertTrue(pop.delete(keys));
		assertTrue(pop.getList("ZHRY=5").isEmpty());
		assertNull(pop.getInfor(Integer.parseInt(keys[0])));
	}

	@Test
	public void foldersAndAccountsTakeNumericKeysAndQuotedNames() throws Exception {
		Pop pop = new Pop(dataConn);
		String[] account = { "0", "5", "工作", "'pop.local'", "'smtp.local'", "'me'", "'pw'", "1", "1", "0", "'me@local'" };
		// Each call passes an unquoted name or a non-numeric key and must throw
		// IllegalArgumentException before writing, so employee 5 still has no folder and no
		// account afterwards.
		for (Callable<Boolean> call : Arrays.<Callable<Boolean>>asList(() -> folder.add(new String[] { "0", "5", "客户" }),
				() -> folder.update(new String[] { "1", "5", "客户" }), () -> folder.delete(new String[] { "x" }),
				() -> pop.add(account.clone()))) {
			try {
				call.call();
				fail();
			} catch (IllegalArgumentException e) {
				assertEquals(0, folder.getList("WJRY=5").size());
			}
		}
		assertTrue(pop.getList("ZHRY=5").isEmpty());
	}

	@Test
	public void ruleDeletesByWordThenGroupsBySender() throws Exception {
		mail(1, "wang", "周报", "", 1, 0, 0, "null");
		mail(2, "zhao", "广告促销", "", 1, 0, 0, "null");
		mail(3, "wang", "月报", "", 1, 0, 0, "null");
		mail(4, "zhao", "合同", "", 1, 0, 0, "null");
		// Under rule type 1, the mail whose subject holds the word in the last column gets folder
		// -1. Every other mail moves into a folder named after its sender, created as needed.
		TestDb.open("insert into OA_YJGZ values (5, 1, '', 1, '广告')");
		Rule rule = new Rule(dataConn);
		assertTrue(rule.excuteRule(5));
		assertEquals("" + folderId("wang"), TestDb.query(dataConn, "select RYWJ from OA_YJRY where RYID=1"));
		assertEquals("" + folderId("wang"), TestDb.query(dataConn, "select RYWJ from OA_YJRY where RYID=3"));
		assertEquals("" + folderId("zhao"), TestDb.query(dataConn, "select RYWJ from OA_YJRY where RYID=4"));
		assertEquals("-1", TestDb.query(dataConn, "select RYWJ from OA_YJRY where RYID=2"));
	}

	@Test
	public void ruleGroupsBySubjectWordsAndDeletesByWord() throws Exception {
		mail(1, "wang", "本周周报", "", 1, 0, 0, "null");
		mail(2, "wang", "三月月报", "", 1, 0, 0, "null");
		mail(3, "wang", "闲谈", "", 1, 0, 0, "null");
		mail(4, "zhao", "广告促销", "", 1, 0, 0, "null");
		// Type 2 files by the semicolon-separated subject words. A mail matching a word moves into
		// a folder of that name, a mail matching none stays in folder 1, and the delete word still
		// sends its mail to -1.
		TestDb.open("insert into OA_YJGZ values (5, 2, '周报;月报', 1, '广告')");
		assertTrue(new Rule(dataConn).excuteRule(5));
		assertEquals("" + folderId("周报"), TestDb.query(dataConn, "select RYWJ from OA_YJRY where RYID=1"));
		assertEquals("" + folderId("月报"), TestDb.query(dataConn, "select RYWJ from OA_YJRY where RYID=2"));
		assertEquals("1", TestDb.query(dataConn, "select RYWJ from OA_YJRY where RYID=3"));
		assertEquals("-1", TestDb.query(dataConn, "select RYWJ from OA_YJRY where RYID=4"));
		Rule none = new Rule(dataConn);
		// An employee with no rule row gets false and a message.
		assertFalse(none.excuteRule(6));
		assertEquals("你还有设置任何规则", none.getMessage());
	}

	@Test
	public void smtpLoginHandsItsCredentialsToJavaMail() {
		// JavaMail asks the Authenticator given to the Session, so the request returns the user
		// name and password the bean was built with.
		Session session = Session.getInstance(new Properties(), new Autherticatorbean("me", "secret"));
		PasswordAuthentication auth = session.requestPasswordAuthentication(null, 25, "smtp", null, null);
		assertEquals("me", auth.getUserName());
		assertEquals("secret", auth.getPassword());
	}
}

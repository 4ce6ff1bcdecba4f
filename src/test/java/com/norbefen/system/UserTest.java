/*
 * Checks User, UserHelper and DepartExtends against two departments, two positions and two users
 * set up fresh before each test. zhang is an administrator, holds position 1, heads department 1
 * and has a skin row; li holds position 2 and has neither a skin row nor admin rights. The tests
 * cover login, edits, position and parent lookups, and department heads.
 */
package com.norbefen.system;

import static org.junit.Assert.*;

import com.norbefen.TestDb;
import com.norbefen.database.DataConn;
import com.norbefen.tool.Encryption;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;

public class UserTest {
	private DataConn dataConn;
	private User user;
	/**
	 * Generated YGIDs of the two users, read back after they are inserted.
	 */
	private int zhang, li;

	@Before
	public void setUp() throws Exception {
		dataConn = TestDb.open("delete from XT_YGB", "delete from XT_BMB", "delete from XT_ZWB", "delete from XT_YGPF",
				"insert into XT_BMB (BMID, BMMC, BMBH, BMJB, BMFZR) values (1, '办公室', '01', 1, 0), (2, '财务部', '02', 1, 0)",
				"insert into XT_ZWB (ZWID, ZWBH, ZWMC, ZWBM) values (1, '10', '主任', 1), (2, '1001', '科员', 1)");
		user = new User(dataConn);
		zhang = add("zhang", "张三", 1, "1", "pw", 1);
		li = add("li", "李四", 1, "2", "pw2", 0);
		// zhang's id exists only after insertion, so the department head and skin rows are written
		// last.
		TestDb.open("update XT_BMB set BMFZR=" + zhang + " where BMID=1", "insert into XT_YGPF values (" + zhang + ", '../skin/blue/')");
	}

	/**
	 * Inserts a user through the bean and returns the id read back by account.
	 */
	private int add(String account, String name, int depart, String positions, String password, int admin) throws Exception {
		assertTrue(user.add(new String[] { "0", "'" + account + "'", "'" + name + "'", "" + depart, "'" + positions + "'", password, "0", "" + admin, "''", "''" }));
		return ((UserInfor) user.getInfor("YGZH='" + account + "'")).getYGID();
	}

	@Test
	public void logInLoadsTheUserAndSkin() {
		assertTrue(user.isSystemUser("zhang", "pw"));
		UserInfor infor = (UserInfor) user.getInfor();
		assertEquals("张三", infor.getYGXM());
		assertEquals("办公室", infor.getBMMC());
		assertEquals("../skin/blue/", infor.getPFLJ());
		assertTrue(user.isSystemUser("li", "pw2"));
		// li has no XT_YGPF row, so the default skin path is used.
		assertEquals("../skin/image1/", ((UserInfor) user.getInfor()).getPFLJ());
	}

	@Test
	public void logInRefusals() throws Exception {
		assertFalse(user.isSystemUser("zhang", "wrong"));
		assertEquals("密码错误", user.getMessage());
		assertFalse(user.isSystemUser("nobody", "pw"));
		assertEquals("用户不存在", user.getMessage());
		// A user whose YGZT is 1 is refused as if the account did not exist.
		TestDb.open("update XT_YGB set YGZT=1 where YGZH='li'");
		assertFalse(user.isSystemUser("li", "pw2"));
		assertEquals("用户不存在", user.getMessage());
		// Once zhang's department is gone, login fails while loading the user's details instead of
		// on the password.
		TestDb.open("delete from XT_BMB where BMID=1");
		assertFalse(user.isSystemUser("zhang", "pw"));
		assertEquals("用户信息读取失败", user.getMessage());
	}

	@Test
	public void administration() throws Exception {
		assertFalse(user.add(new String[] { "0", "'zhang'", "'重名'", "1", "''", "x", "0", "0", "''", "''" }));
		assertEquals("登陆帐号已经存在！", user.getMessage());
		// The stored password is encrypted, while getInfor hands it back in plain text.
		assertEquals(Encryption.getEncrypt("pw"), TestDb.query(dataConn, "select YGMM from XT_YGB where YGZH='zhang'"));
		assertEquals("pw", ((UserInfor) user.getInfor(zhang)).getYGMM());
		assertTrue(user.update(new String[] { "" + li, "'li'", "'李四四'", "2", "'2'", "new", "0", "0", "''", "''" }));
		assertEquals("财务部", ((UserInfor) user.getInfor(li)).getBMMC());
		HashMap map = user.getHashMap("1=1");
		assertEquals("李四四", ((UserInfor) map.get(li)).getYGXM());
		assertEquals(2, user.getList("1=1").size());
		assertEquals("li", ((UserInfor) user.getList("1=1", "YGZH", 0, 1).iterator().next()).getYGZH());
		// Each name returned is followed by a space.
		assertEquals("张三 ", user.getYGXMS("" + zhang));
		assertTrue(user.delete("" + li));
		assertNull(user.getInfor(li));
	}

	@Test
	public void adminNeedsItsVersionStamp() throws Exception {
		assertTrue(user.isAdmin(zhang));
		assertFalse(user.isAdmin(li));
		// Changing YGVS2 takes admin rights away from an admin user.
		TestDb.open("update XT_YGB set YGVS2='x' where YGID=" + zhang);
		assertFalse(user.isAdmin(zhang));
	}

	@Test
	public void usersByPositionAndParentUsers() {
		// Lists of user ids start with "0"; position 1 gives zhang, and position 2 gives li only
		// when the second argument is 1.
		assertEquals("0," + zhang, user.getYGIDS("1"));
		assertEquals("0," + li, user.getYGIDS("2", 1));
		assertEquals("0", user.getYGIDS("2", 2));
		assertEquals("0," + zhang, user.getParentUser(li));
		// zhang has no parent user, so only the "0" is returned.
		assertEquals("0", user.getParentUser(zhang));
	}

	@Test
	public void helperByAccount() throws Exception {
		UserHelper helper = new UserHelper(dataConn);
		assertTrue(helper.isExist("li"));
		assertTrue(helper.modifyPassword("li", "secret"));
		assertEquals(Encryption.getEncrypt("secret"), TestDb.query(dataConn, "select YGMM from XT_YGB where YGZH='li'"));
		assertTrue(user.isSystemUser("li", "secret"));
		assertTrue(helper.modifyName("li", "小李"));
		assertEquals("小李", ((UserInfor) user.getInfor(li)).getYGXM());
		assertTrue(helper.delete("li"));
		assertFalse(helper.isExist("li"));
	}

	@Test
	public void departmentHeads() {
		DepartExtends depart = new DepartExtends(dataConn);
		assertEquals(zhang, ((UserInfor) depart.getUserInfor(li)).getYGID());
		assertEquals(zhang, ((UserInfor) depart.getUserInfor("YGZH='li'")).getYGID());
		assertFalse(depart.isBMmanager(li));
		assertTrue(depart.isBMmanager(zhang));
		assertEquals("0,1", depart.getFZR_BMID());
		// Ids are framed by "0" at both ends: zhang, then li.
		assertEquals("0," + zhang + "," + li + ",0", depart.getBMYGIDs());
		assertTrue(depart.isBMmanager("BMID=1"));
	}
}

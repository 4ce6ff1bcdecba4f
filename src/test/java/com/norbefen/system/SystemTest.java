/*
 * Covers the system administration beans: roles bound to positions, menu bars with their rights
 * and generated menu file, department levels, the audit log and attachment checks. Each test
 * builds its tables with TestDb.open, works through the beans and checks the results in the
 * database or on disk.
 */
package com.norbefen.system;

import static org.junit.Assert.*;

import com.norbefen.TestDb;
import com.norbefen.database.DataConn;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;

import javax.servlet.http.HttpServletRequest;

import org.junit.Test;

public class SystemTest {
	@Test
	public void rolesBindPositions() throws Exception {
		DataConn dataConn = TestDb.open("delete from XT_JSB", "delete from XT_ZWB",
				"insert into XT_ZWB (ZWID, ZWBH, ZWMC, ZWBM) values (1, '10', '主任', 1), (2, '20', '会计', 2)");
		Role role = new Role(dataConn);
		// The second array lists the position ids bound to the new role.
		assertTrue(role.add(new String[] { "0", "'审批'", "''" }, new String[] { "1", "2" }));
		// A duplicate role name is refused before its positions are looked at, so null bindings
		// make no difference here.
		assertFalse(role.add(new String[] { "0", "'审批'", "''" }, null));
		assertEquals("角色名称已经存在！", role.getMessage());
		int id = ((RoleInfor) role.getList("JSMC='审批'").iterator().next()).getJSID();
		// The id list always begins with "0", followed by the bound position ids 1 and 2.
		assertEquals("0,1,2", role.getZWIDS(id));
		// Of the two bound positions, only position 2 has ZWBM 2, so the filtered list is "0,2".
		assertEquals("0,2", role.getZWIDS(id, 2));
		assertTrue(role.update(new String[] { "" + id, "'审核'", "'备注'" }, new String[] { "2" }));
		assertEquals("审核", ((RoleInfor) role.getInfor(id)).getJSMC());
		assertEquals("0,2", role.getZWIDS(id));
		assertEquals(1, role.getList("1=1", "", 0, 1).size());
		assertTrue(role.delete(id));
		// Deleting the role also removes its bindings, leaving only the leading "0".
		assertEquals("0", role.getZWIDS(id));
		assertNull(role.getInfor(id));
	}

	@Test
	public void barsRightsAndMenu() throws Exception {
		DataConn dataConn = TestDb.open("delete from XT_LMB", "delete from XT_LMGL", "delete from XT_YGB", "delete from XT_BMB",
				"insert into XT_BMB (BMID, BMMC) values (1, '办公室')");
		Bar bar = new Bar(dataConn);
		// The top bar has parent 0 and sort value 1 in the seventh field.
		assertTrue(bar.add(new String[] { "0", "'办公'", "'oa.jsp'", "'oa.gif'", "0", "0", "1", "0", "0" }));
		int top = ((BarInfor) bar.getList("LMMC='办公'").iterator().next()).getLMID();
		assertTrue(bar.add(new String[] { "0", "'公告'", "'bulletin.jsp'", "'b.gif'", "0", "" + top, "2", "0", "0" }));
		// Under the same parent, mail sorts at 1 and the bulletin at 2, so mail comes first in the
		// menu even though it was added second.
		assertTrue(bar.add(new String[] { "0", "'邮件'", "'mail.jsp'", "'m.gif'", "0", "" + top, "1", "0", "0" }));
		// A bar name that already exists under the same parent is refused.
		assertFalse(bar.add(new String[] { "0", "'邮件'", "''", "''", "0", "" + top, "3", "0", "0" }));
		int mail = ((BarInfor) bar.getList("LMMC='邮件'").iterator().next()).getLMID();
		assertEquals("邮件", bar.getBarName(mail));
		assertEquals("办公", bar.getParentBarName(mail));
		assertEquals(3, bar.getHashMap("1=1").size());
		assertEquals(3, bar.getList("1=1", "LMSX", 0, 0).size());

		File root = Files.createTempDirectory("menu").toFile();
		assertTrue(bar.createMenu(root.getPath()));
		String menu = new String(Files.readAllBytes(new File(root, "menu.xml").toPath()), "UTF-8");
		assertTrue(menu.indexOf("办公") < menu.indexOf("邮件") && menu.indexOf("邮件") < menu.indexOf("公告"));
		assertTrue(menu.contains("link=\"mail.jsp\""));
		// Marking mail as deleted drops it from the next menu.xml, yet the bar still exists.
		assertTrue(bar.setDelete("" + mail, 1));
		bar.createMenu(root.getPath());
		assertFalse(new String(Files.readAllBytes(new File(root, "menu.xml").toPath()), "UTF-8").contains("邮件"));

		User user = new User(dataConn);
		user.add(new String[] { "0", "'zhang'", "'张三'", "1", "'3'", "pw", "0", "0", "''", "''" });
		user.add(new String[] { "0", "'li'", "'李四'", "1", "'4'", "pw", "0", "0", "''", "''" });
		int zhang = ((UserInfor) user.getInfor("YGZH='zhang'")).getYGID();
		int li = ((UserInfor) user.getInfor("YGZH='li'")).getYGID();
		Right right = new Right(dataConn);
		// Rights are granted on the top bar to position 3, which zhang holds, and they also make
		// zhang a manager of the child bar mail.
		assertTrue(right.add("" + top, new String[] { "0" }, new String[] { "3" }));
		assertTrue(right.isBarManager(zhang, mail));
		assertFalse(right.isBarManager(li, mail));
		assertTrue(right.add("" + top, new String[] { "" + li }, new String[] { "0" }));
		assertEquals("" + li, ((RightInfor) right.getInfor(top)).getYGIDS());
		assertTrue(right.isBarManager(li, top));
		// With the rights table renamed, the lookup fails and isBarManager answers false instead
		// of throwing.
		TestDb.open("alter table XT_LMGL rename to XT_LMGL_0");
		assertFalse(right.isBarManager(li, top));
		// Puts the rights table back under its own name for the checks that follow.
		TestDb.open("drop table XT_LMGL", "alter table XT_LMGL_0 rename to XT_LMGL");
		assertEquals(1, right.getList("1=1").size());
		assertTrue(right.delete(new String[] { "" + top }));
		assertFalse(right.isBarManager(li, top));

		// Deleting the top bar removes its children too, so the list is empty afterwards.
		assertTrue(bar.delete(new String[] { "" + top }));
		assertTrue(bar.getList("1=1").isEmpty());
	}

	@Test
	public void departmentLevels() throws Exception {
		DataConn dataConn = TestDb.open("delete from XT_BMJB", "delete from XT_BMB");
		DepartLevel level = new DepartLevel(dataConn);
		assertTrue(level.add(new String[] { "0", "'一级'" }));
		assertTrue(level.add(new String[] { "0", "'二级'" }));
		// A duplicate level name is refused with the message checked on the next line.
		assertFalse(level.add(new String[] { "0", "'二级'" }));
		assertEquals("名称已经存在！", level.getMessage());
		Integer id = (Integer) level.getLevelHashMap("JBMC='一级'").keySet().iterator().next();
		TestDb.open("insert into XT_BMB (BMID, BMMC, BMJB) values (1, '办公室', " + id + ")");
		assertTrue(level.update(new String[] { "" + id, "'甲级'" }));
		assertEquals("甲级", level.getLevelInfor("" + id));
		assertEquals(2, level.getLevelList("1=1", "", 0, 1).size());
		// Deleting a level resets BMJB to 0 for the departments that used it.
		assertTrue(level.delete("" + id));
		assertEquals("0", TestDb.query(dataConn, "select BMJB from XT_BMB"));
		assertEquals(1, level.getLevelHashMap("1=1").size());
	}

	@Test
	public void auditLog() throws Exception {
		DataConn dataConn = TestDb.open("delete from XT_RZB", "delete from XT_JSB",
				"insert into XT_JSB values (1, '甲', 'a'), (2, '乙', 'b')");
		HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { HttpServletRequest.class }, (p, m, a) -> m.getName().equals("getRemoteAddr") ? "127.0.0.1" : null);
		assertTrue(new SystemLog().writeLog(request, 1, 9, "退出", "退出系统"));
		// Two ids give two log rows, so the four calls write five rows in all.
		assertTrue(new SystemLog().writeLog(request, 1, 9, "删除", new String[] { "1", "2" }, "XT_JSB", "JSID", "JSMC,JSBZ"));
		assertTrue(new SystemLog().writeLog(request, 1, 9, "删除", new String[] { "1" }, "XT_JSB", "JSID", "JSMC,JSBZ", "名称,备注"));
		assertTrue(new SystemLog().writeLog(request, 1, 9, "修改", 2, "XT_JSB", "JSID", "JSMC", "名称"));
		assertEquals("5", TestDb.query(dataConn, "select count(*) from XT_RZB where IPDZ='127.0.0.1' and LMID=9"));
		// Without labels, the fields of id 1 are joined with "__", and only this call produces
		// that text.
		assertEquals("1", TestDb.query(dataConn, "select count(*) from XT_RZB where CZNR='甲__a'"));
		SystemLog log = new SystemLog();
		assertFalse(log.writeLog(request, 1, 9, "退出", ""));
		assertEquals("日志内容不能为空", log.getErroMsg());
	}

	@Test
	public void attachments() throws Exception {
		assertTrue(AnnexHelp.canUpload("报告.DOC", 100));
		// The size limit applies even when the extension is allowed, and extensions are matched
		// regardless of case.
		assertFalse(AnnexHelp.canUpload("报告.doc", AnnexHelp.I_ANNEX_SIZE + 1));
		assertFalse(AnnexHelp.canUpload("run.JSP"));
		assertTrue(AnnexHelp.isBadFile("a/b.exe"));
		File root = Files.createTempDirectory("annex").toFile();
		File mail = new File(root, AnnexHelp.ANNEX_PATH2[0][1]);
		mail.mkdirs();
		File good = new File(mail, "a.txt"), bad = new File(mail, "b.jsp");
		good.createNewFile();
		bad.createNewFile();
		// With flag 0 the bad file is left in place; with flag 1 only bad files are removed, and
		// good ones stay.
		AnnexHelp.CheckWarBadAnnex(root.getPath() + File.separator, 0);
		assertTrue(bad.exists());
		AnnexHelp.CheckWarBadAnnex(root.getPath() + File.separator, 1);
		assertFalse(bad.exists());
		assertTrue(good.exists());
		// Removes every attachment, the allowed ones included.
		AnnexHelp.DeleteWarAnnex(root.getPath() + File.separator);
		assertFalse(good.exists());
	}

	@Test
	public void systemInformation() {
		assertTrue(com.norbefen.tool.SystemInfor.getTitle().startsWith(com.norbefen.tool.Message.OA_VERSION + "运行于"));
		// The content built by the tool class must contain the address reported by this package's
		// SystemInfor.
		assertTrue(com.norbefen.tool.SystemInfor.getContent().contains("IP ADDRESS:" + SystemInfor.getLocalIP()));
	}
}

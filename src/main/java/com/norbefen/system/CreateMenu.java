/*
 * Reads every XT_LMB row with LMBJ=0 and groups the rows as bar elements under their LMSJ parent
 * id. It then walks that map from parent 0 downward, nests the bars under a menu root and writes
 * the pretty-printed XML to menu.xml in the given folder. The outcome text is kept for getMessage.
 */
package com.norbefen.system;

import com.norbefen.database.DataConn;
import com.norbefen.tool.Convert;

import java.io.FileOutputStream;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;

/**
 * 创建服务器端菜单：把未删除的栏目按上级栏目嵌套、按顺序写入网站根目录下的 menu.xml
 */
public class CreateMenu {
	private DataConn dataConn;
	private String strMessage = "";

	public CreateMenu(DataConn dataConnection) {
		dataConn = dataConnection;
	}

	public String getMessage() {
		return strMessage;
	}

	public boolean createMenu(String sRootPath) {
		try {
			Statement stmt = dataConn.getConnection().createStatement();
			// Ordering by LMSJ, LMSX and LMID makes each parent's list come out in LMSX order,
			// with LMID breaking ties.
			ResultSet rs = stmt.executeQuery("select LMID,LMMC,LMLJ,LMTP,LMSJ from XT_LMB where LMBJ=0 order by LMSJ,LMSX,LMID");
			HashMap children = new HashMap();
			while (rs.next()) {
				Element bar = DocumentHelper.createElement("bar");
				bar.addAttribute("id", rs.getString(1));
				bar.addAttribute("name", Convert.toUnicode(rs.getString(2)));
				bar.addAttribute("link", Convert.toUnicode(rs.getString(3)));
				bar.addAttribute("image", Convert.toUnicode(rs.getString(4)));
				// getInt returns 0 for SQL NULL, so rows without a parent sit at the top level.
				Integer parent = Integer.valueOf(rs.getInt(5));
				if (!children.containsKey(parent)) {
					children.put(parent, new ArrayList());
				}
				((ArrayList) children.get(parent)).add(bar);
			}
			rs.close();
			stmt.close();
			Document document = DocumentHelper.createDocument();
			addChildren(document.addElement("menu"), Integer.valueOf(0), children);
			XMLWriter writer = new XMLWriter(new FileOutputStream(new java.io.File(sRootPath, "menu.xml")), OutputFormat.createPrettyPrint());
			writer.write(document);
			writer.close();
			strMessage = "创建菜单成功";
			return true;
		} catch (Exception e) {
			strMessage = "创建菜单失败:" + e.getMessage();
			return false;
		}
	}

	private void addChildren(Element parent, Integer parentId, HashMap children) {
		ArrayList list = (ArrayList) children.get(parentId);
		if (list == null) {
			return;
		}
		for (int i = 0; i < list.size(); i++) {
			Element bar = (Element) list.get(i);
			parent.add(bar);
			// With rows 1 and 3 under 0 and row 2 under 1, the result is menu > bar 1 > bar 2,
			// then bar 3; rows whose parent is never reached are not written.
			addChildren(bar, Integer.valueOf(bar.attributeValue("id")), children);
		}
	}
}

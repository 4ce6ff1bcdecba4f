package com.norbefen;

import com.norbefen.database.DataConn;
import com.norbefen.tool.Config;

import java.sql.Statement;

/**
 * 测试用数据库：读入 src/main/webapp 的 runConfig.xml，再把 url 换成内存库（同一个结构脚本）
 */
public class TestDb {
	public static final String URL = "jdbc:h2:mem:oa;DB_CLOSE_DELAY=-1;MODE=MSSQLServer;INIT=RUNSCRIPT FROM 'classpath:schema.sql'";

	public static void setup() {
		new Config("src/main/webapp");
		Config.setConfigInfo();
		Config.getConfigInfo().setUrl(URL);
	}

	/** 打开链接，并执行给出的语句（清表、准备数据） */
	public static DataConn open(String... sqls) throws Exception {
		setup();
		DataConn dataConn = new DataConn();
		Statement stmt = dataConn.getConnection().createStatement();
		for (String sql : sqls) {
			stmt.executeUpdate(sql);
		}
		stmt.close();
		return dataConn;
	}
}

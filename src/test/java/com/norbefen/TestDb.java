/*
 * Prepares the global Config for tests and points it at an in-memory H2 database. It also opens
 * DataConn objects that run setup SQL, and builds ServletConfig and ServletContext proxies backed
 * by a map.
 */
package com.norbefen;

import com.norbefen.database.DataConn;
import com.norbefen.tool.Config;

import java.lang.reflect.Proxy;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;

/**
 * 测试用数据库：读入 src/main/webapp 的 runConfig.xml，再把 url 换成内存库（同一个结构脚本）
 */
public class TestDb {
	/**
	 * DB_CLOSE_DELAY=-1 keeps the named database alive between connections, so tests share data
	 * and must clear tables; INIT runs schema.sql whenever a connection opens.
	 */
	public static final String URL = "jdbc:h2:mem:oa;DB_CLOSE_DELAY=-1;MODE=MSSQLServer;INIT=RUNSCRIPT FROM 'classpath:schema.sql'";

	public static void setup() {
		new Config("src/main/webapp");
		Config.setConfigInfo();
		// Must follow loading, or the file's url would replace the in-memory one.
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

	/** 查询第一行第一列 */
	public static String query(DataConn dataConn, String sql) throws Exception {
		// The statement is left open; only the first column of the first row is read, and the
		// result is null when there are no rows.
		ResultSet rs = dataConn.getConnection().createStatement().executeQuery(sql);
		return rs.next() ? rs.getString(1) : null;
	}

	/** 容器交给 Servlet 的配置：属性保存在 Map 中，网站根目录为 target */
	public static ServletConfig servletConfig() {
		final Map<String, Object> attributes = new HashMap<String, Object>();
		final ServletContext context = (ServletContext) Proxy.newProxyInstance(TestDb.class.getClassLoader(),
				new Class[] { ServletContext.class }, (proxy, method, args) -> {
					switch (method.getName()) {
					case "setAttribute": return attributes.put((String) args[0], args[1]);
					case "getAttribute": return attributes.get(args[0]);
					case "getRealPath": return "target";
					// Every other method returns null, which a proxy turns into
					// NullPointerException for primitive return types.
					default: return null;
					}
				});
		return (ServletConfig) Proxy.newProxyInstance(TestDb.class.getClassLoader(), new Class[] { ServletConfig.class },
				(proxy, method, args) -> method.getName().equals("getServletContext") ? context : null);
	}
}

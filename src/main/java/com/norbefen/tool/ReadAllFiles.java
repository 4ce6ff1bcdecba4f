/*
 * Triggers compilation of every JSP page by requesting each one over HTTP with
 * jsp_precompile=true. collectJspFiles walks a directory tree and fills files with paths relative
 * to the root. The request-based constructor or compile then turns each path into a URL under the
 * context path and sends a GET. Requests that finish without an exception are counted.
 */
package com.norbefen.tool;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

public class ReadAllFiles {
	/**
	 * Each path starts with "/" and uses "/" as its separator, e.g. "/admin/login.jsp", so it can
	 * be appended directly to the context path.
	 */
	private Collection files = new ArrayList();	//所有文件路径的集合，去除rootPath前面的部分
	public ReadAllFiles(){
	}
	/**
	 * 访问所有的jsp文件，触发编译，若访问正常，说明程序没有错误。
	 * @param req 当前请求，用于获得根路径、主机、端口和上下文路径
	 */
	public ReadAllFiles(HttpServletRequest req){
		// Host, port and context come from the current request, so pages are fetched from the
		// server that received it, always over plain http.
		String sPath	= req.getRealPath("");
		String sHost	= req.getServerName();	//rootPath所在的主机
		int	iPort		= req.getServerPort();	//主机使用的端口号
		String sContextPath	= req.getContextPath();
		String sProtocol	= "http";
		this.collectJspFiles(sPath);
		Iterator it = files.iterator();
		URL url = null;
		HttpURLConnection hconn = null;
		String tempFilename = null;
		int i = 0;
		while(it.hasNext()){
			try{
				tempFilename = (String)it.next();
				tempFilename += "?jsp_precompile=true";
				url = new URL(sProtocol,sHost,iPort,sContextPath + tempFilename);
				System.out.println("----正在访问："+tempFilename);
				hconn = (HttpURLConnection)url.openConnection();
				hconn.setRequestMethod("GET");
				// getContent makes the request go out and the response be read. Any failure,
				// including an error status, is swallowed, and that page is not counted.
				hconn.getContent();
				hconn.disconnect();
				hconn = null;
				i ++;
			}catch(Exception e){
				
			}
		}
		System.out.println("总共编译文件："+i);
	}
	/**
	 * 访问所有的jsp文件，触发编译，若访问正常，说明程序没有错误。
	 */
	public void compile(){
		// Does the same as the request-based constructor, but with a fixed root directory, host,
		// port and context path.
		String sPath	= "D:\\OA\\jboss\\server\\default\\deploy\\VOA.war\\";
		String sHost	= "localhost";	//rootPath所在的主机
		int	iPort		= 80;	//主机使用的端口号
		String sContextPath	= "/VOA";
		String sProtocol	= "http";
		this.collectJspFiles(sPath);
		Iterator it = files.iterator();
		URL url = null;
		HttpURLConnection hconn = null;
		String tempFilename = null;
		int i = 0;
		while(it.hasNext()){
			try{
				tempFilename = (String)it.next();
				tempFilename += "?jsp_precompile=true";
				url = new URL(sProtocol,sHost,iPort,sContextPath + tempFilename);
				System.out.println("----正在访问："+tempFilename);
				hconn = (HttpURLConnection)url.openConnection();
				hconn.setRequestMethod("GET");
				hconn.getContent();
				hconn.disconnect();
				hconn = null;
				i ++;
			}catch(Exception e){
			}
		}
		System.out.println("总共编译文件："+i);
	}

	/**
	 * 自动将某一路径下的jsp文件收集起来
	 * @param sRootPath 要搜索的jsp文件path的根目录
	 */
	private void collectJspFiles(String sRootPath){
		this.collectJspFiles(sRootPath,"");
	}

	/**
	 * 自动将某一目录下的jsp文件收集起来，collectJspFiles(String rootPath)调用之
	 * @param sRootPath jsp文件的根路径
	 * @param sChildPath 相对根路径的子路径
	 */
	private void collectJspFiles(String sRootPath,String sChildPath){
		String[] dir = new File(sRootPath + sChildPath).list();
		// list returns null when the path is not a readable directory, which ends this branch; a
		// plain file without a dot reaches here and is skipped.
		if(null == dir){
			return;
		}
		// Sorting makes pages in each directory be visited in name order.
		Arrays.sort(dir);
		String str = "";
		int i = 0;
		for(i = 0 ; i < dir.length;i ++){
			str = dir[i];
			// A name with a dot is treated as a file, and it is kept only if everything from its
			// first dot onward is exactly ".jsp". "a.jsp" is kept, but "a.bak.jsp" and "a.JSP" are
			// not, and a directory with a dot in its name is never searched. A name without a dot
			// is searched as a directory.
			if(str.indexOf(".") != -1){
				if(str.substring(str.indexOf("."),str.length()).equals(".jsp")){
					files.add(sChildPath + "/" + str);
				}
			}else{
				this.collectJspFiles(sRootPath,sChildPath + "/" + str);
			}
		}
	}
	/**
	 * Runs compile against the fixed local settings.
	 */
	public static void main(String[] args) {
		ReadAllFiles raf = new ReadAllFiles();
		raf.compile();
	}
}

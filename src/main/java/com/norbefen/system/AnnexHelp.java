/*
 * Screens attachment file names by extension and size before upload, and walks each module's
 * attachment directory under a web-application root to report, optionally delete, or
 * unconditionally delete the files stored there. ANNEX_PATH2 supplies the relative directories.
 * CheckWarBadAnnex and DeleteWarAnnex append each one to the root and hand the result to the
 * recursive walkers CheckBadAnnex and DeleteFile. Nothing is kept between calls beyond the
 * constants.
 */
package com.norbefen.system;

import java.io.File;

public class AnnexHelp {
	/**最大附件大小*/
	public static final int I_ANNEX_SIZE = 10000000;
	/**是否启用大小检查*/
	public static final boolean B_ANNEX_LIMIT = true;
	/**
	 * isBadFile matches these as lowercase suffixes, and so does CheckBadAnnex through it.
	 * canUpload carries its own inline list, so editing this array does not change what canUpload
	 * accepts.
	 */
	public static final String[] ANNEX_BAD_EXT_STR = {".jsp", ".java", ".class", ".asp", ".html", ".htm", ".exe", ".dll", ".ocx", ".cab", ".ini", ".bat", ".com", ".chm", ".php", ".torrent"};
	/** 各模块文件保存目录名称 */
	public static final String[][] ANNEX_PATH2 = {
		{"外来文件", "ab_extra/annex"},
		{"通讯录", "address/annex"},
		{"档案", "archives/annex"},
		{"发文管理", "document/annex"},
		{"收文管理", "receive/annex"},
		{"个人天地", "favorite/annex"},
		{"电子邮件", "mail/annex"},
		{"法律法规", "publics/statute/annex"},
		{"意见箱", "suggestion/annex"},
		{"其他附件", "upload/"},
		{"人事照片", "hr/photo/"},
	};

	/**
	 * 判断文件是否是不安全的文件类型
	 * @param strFile
	 * @return
	 */
	public static final boolean isBadFile(String strFile){
		for(int i = 0; i < ANNEX_BAD_EXT_STR.length; i++){
			// The name is lowercased on each test, so "Page.JSP" matches ".jsp". A null name
			// throws NullPointerException here.
			if(strFile.toLowerCase().endsWith(ANNEX_BAD_EXT_STR[i])){ // 扩展名不分大小写
				return true;
			}
		}
		return false;
	}
	
	/** 检查目录下的不安全文件并输出，iOperator 为 1 时删除这些文件 */
	public static void CheckBadAnnex(String strPath, int iOperator) {
		File handle = new File(strPath);
		// listFiles returns null when the path is missing, is not a directory or cannot be read,
		// and the null check below turns that into a silent return.
		File[] filelist = handle.listFiles();
		File fileDelete = null;
		String strFile = "";
		// 目录不存在或不可读时跳过
		if (filelist == null) {
			return;
		}
		for (int i = 0; i < filelist.length; i++){
			if (filelist[i].isDirectory()){
				// The walk recurses depth-first. Directories are never deleted, only the files
				// found inside them.
				CheckBadAnnex(filelist[i].getAbsolutePath(), iOperator);
			}else{
				strFile = filelist[i].getAbsolutePath();
				if(isBadFile(strFile)){
					System.out.println(strFile);
					// Any value other than 1 only prints the path.
					if(iOperator == 1){
						filelist[i].delete();
					}
				}
			}
		}
	}

	/** 检查各模块附件目录下的不安全文件，iOperator 为 1 时删除这些文件 */
	public static void CheckWarBadAnnex(String strPath, int iOperator) {
		System.out.print("====检查附件文件==");
		if(iOperator == 1){
			System.out.println(",如果发现不安全文件就删除");
		}
		String strFile = "";
		int iLen = ANNEX_PATH2.length;
		for (int i = 0; i < iLen; i++) {
			// Plain concatenation adds no separator, so strPath must already end with one, as it
			// does in main.
			strFile = strPath + ANNEX_PATH2[i][1];
			CheckBadAnnex(strFile, iOperator);
		}
	}

	/** 删除各模块附件目录下的所有文件 */
	public static void DeleteWarAnnex(String strPath) {
		System.out.print("====删除OA附件文件==");
		String strFile = "";
		int iLen = ANNEX_PATH2.length;
		for (int i = 0; i < iLen; i++) {
			// The same concatenation rule applies as in CheckWarBadAnnex. Every file found is
			// printed and deleted whatever its extension, while the directory tree itself stays.
			strFile = strPath + ANNEX_PATH2[i][1];
			DeleteFile(strFile);
		}
	}

	/** 递归删除目录下的所有文件 */
	public static void DeleteFile(String strPath){
		File handle = new File(strPath);
		File[] filelist = handle.listFiles();
		File fileDelete = null;
		String strFile = "";
		// 目录不存在或不可读时跳过
		if (filelist == null) {
			return;
		}
		for (int i = 0; i < filelist.length; i++){
			if (filelist[i].isDirectory()){
				DeleteFile(filelist[i].getAbsolutePath());
			}else {
				strFile = filelist[i].getAbsolutePath();
				System.out.println(strFile);
				filelist[i].delete();
			}
		}
	}

	/** 
	 * 判断文件是否可以上传
	 * @param strFile 检查的文件名称
	 * @param iSize 文件的字节数
	 * @return
	 */
	public static boolean canUpload(String strFile, int iSize) {
		if(B_ANNEX_LIMIT == true){
			// The limit is inclusive: 10000000 bytes passes, while 10000001 returns false before
			// the extension is looked at.
			if(I_ANNEX_SIZE < iSize){
				return false;
			}
		}
		return canUpload(strFile);
	}

	/** 
	 * 判断文件是否可以上传
	 * @param strFile 检查的文件名称
	 * @return
	 */
	public static boolean canUpload(String strFile){
		boolean result = true;
		if(strFile == null){
			return false;
		}
		strFile = strFile.toLowerCase();
		int iLen = strFile.length();
		int iBegin = strFile.lastIndexOf(".");
		// A name is cut to its extension only if it is longer than four characters and has a dot
		// after the first character. "Report.PDF" becomes ".pdf" and is allowed, and "a.jsp"
		// becomes ".jsp" and is refused. Shorter or dotless names are compared whole, so ".jsp"
		// itself is still refused and "readme" passes.
		if (iLen > 4 && iBegin > 0) {
			strFile = strFile.substring(iBegin, iLen);
		}
		if (strFile.equals(".jsp") || strFile.equals(".java") || strFile.equals(".class") || strFile.equals(".asp") || strFile.equals(".html") || strFile.equals(".htm") || strFile.equals(".exe") || strFile.equals(".dll") || strFile.equals(".ocx") || strFile.equals(".cab") || strFile.equals(".ini") || strFile.equals(".bat") || strFile.equals(".com") || strFile.equals(".chm") || strFile.equals(".php")) {
			result = false;
		}
		return result;
	}
    
	public static void main(String[] args) {
		// Runs the unconditional delete against one fixed deployment directory.
		DeleteWarAnnex("D:\\OA\\jboss\\server\\default\\deploy\\OA.war\\");
	}
}

/*
 * Shared static table of upload directories, one row per module. FileOper.DeleteAnnexFile reads
 * only each row's second entry, a relative path appended to a root; the first entry is not read
 * there.
 */
package com.norbefen.tool;

public class AnnexPath
{
	public static String[][] annexPath_str={
			{ "", "oa/upload/bbs" },  //bbs
			{ "", "oa/upload/bulletin" },   //公告通知
			{ "", "oa/upload/car" },   //车辆管理
			{ "", "oa/upload/doc" },  //工作指导
			{ "", "oa/upload/document" },  //办文
			{ "", "oa/upload/mail" },  //电子邮件
			{ "", "oa/upload/meeting" },  //会议中心
			{ "", "oa/upload/organize" },  //组织机构
			{ "", "oa/upload/publication" },  //集团报刊
			{ "", "oa/upload/receive" },  //收文
			{ "", "oa/upload/rule" }  //规章制度
	};
}

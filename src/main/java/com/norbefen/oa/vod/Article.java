/*
 * Holds fixed settings for one page module: the relative path prefix, the names of its list,
 * update and action JSP pages, and module number 86.
 */
package com.norbefen.oa.vod;

/**
 * 文章管理
 */

public class Article
{
  /*所在层的相对位置*/
	public final static String strLevel = "../../";
	
	/*指定转向的列表页面文件*/
	public final static String strLink_list = "article_list.jsp";

	/*指定转向的详细页面文件*/
	public final static String strLink_update = "article_update.jsp";

	/*指定转向的动作处理文件*/
	public final static String strLink_action = "article_control.jsp";
  
  /*所在模块的编号*/
  public final static int iModuleID = 86;
  
  public Article()
  {
  }

	public static void main(String[] args)
	{
    new Article();
	}
}

/*
 * Constants for this module's pages: a relative path up to the application root, the list, update
 * and action JSP names, and module number 20; the constructor and main only create an instance.
 */
package com.norbefen.oa.address;

public class Article {
    public Article() {
    }

    public static void main(String[] args) {
        Article article = new Article();
    }

    // 定义自己所在模块相对应用程序根目录的相对路径
    public static final String strLevel = "../../";
    // 定义自己所在模块的“列表”主页面的名称
    public static final String strLink_list = "article_list.jsp";
    // 定义自己所在模块的“修改”页面的名称
    public static final String strLink_update = "article_update.jsp";
    // 定义自己所在模块的“动作”页面的名称
    public static final String strLink_action = "article_control.jsp";
    // 定义自己所在模块的模块编号
    public static final int iModuleID = 20;
}

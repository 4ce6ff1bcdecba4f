/*
 * Constants for the bulletin module: the relative path to the application root, the list, update
 * and action JSP names, and module number 2. It also holds the title and body of the bulletin
 * placed at first install. The body is HTML text, with runs of &nbsp; for indentation, <br> for
 * line breaks and <b> for the heading, so it renders as intended only where it is output as
 * markup.
 */
package com.norbefen.oa.bulletin;

/**
 * <p>Description: 公告信息模块的加载</p>
 */

public class Article {
    /**
     * Does nothing; every value here is a static constant read through the class name without an
     * instance.
     */
    public Article() {
    }

    public static void main(String[] args) {
        // Builds an instance and discards it; no arguments are read and nothing is printed.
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
    public static final int iModuleID = 2;

    // 定义在系统初次安装时的公告标题
    public static final String strTitle = "示例OA普及版安装必读";
    // 定义在系统初次安装时的公告内容
    public static final String strContent =
            "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<b>示例OA普及版须知</b><br>&nbsp;&nbsp;&nbsp;&nbsp;一、关于示例OA普及版：<br>&nbsp;&nbsp;1、普及版本可免费试用一年；<br>&nbsp;&nbsp;2、有小部分功能不能使用<br>&nbsp;&nbsp;1)日程安排提醒<br>&nbsp;&nbsp;2)流程模板定制\t<br>&nbsp;&nbsp;3)待办事物的提醒<br>&nbsp;&nbsp;4)文件管理的授权管理<br>&nbsp;&nbsp;5)菜单生成功能<br>&nbsp;&nbsp;以上功能正式版本才能使用。<br>&nbsp;&nbsp;3、普及版本试用提供邮件支持服务及论坛回复，用户如需要获得支持请发邮件至：<br>&nbsp;&nbsp;tech@vendor.example；或发贴到我们论坛http://www.vendor.example/forum.jsp;我们一个工作日内回复。<br>&nbsp;&nbsp;紧急情况请可QQ或MSN联系。工作QQ：10000001或100002  MSN：<br>&nbsp;&nbsp;msn-support@vendor.example。<br>&nbsp;&nbsp;4、由于是试用版本，所以系统中加了我们广告，请谅解。<br>&nbsp;&nbsp;<br>&nbsp;&nbsp;&nbsp;&nbsp;二、普及版本适用的客户群体：<br>&nbsp;&nbsp;1、小规模的企事业单位，<br>&nbsp;&nbsp;2、处于信息化起步阶段的规模比较大的企业事业单位。初步使用普及版本后，待时机成熟，<br>&nbsp;&nbsp;逐步增加模块，升级至完美版。<br>&nbsp;&nbsp;<br>&nbsp;&nbsp;&nbsp;&nbsp;三、普及版的服务收费：<br>&nbsp;&nbsp;1、普及版本只售1980元，可获得终身服务。<br>&nbsp;&nbsp;2、服务内容：远程指导安装调试；BUG修正；升级；在线、电话、邮件等多种技术及<br>&nbsp;&nbsp;操作使用支持，一个工作日内响应；<br>&nbsp;&nbsp;3、以注册形式获得服务<br>&nbsp;&nbsp;4、限制的小部分功能在收取服务费后可使用。<br>&nbsp;&nbsp;5、免费普及版本服务费中不含手机短信硬件及痕迹保留控件，需要另行购买。<br>&nbsp;&nbsp;<br>&nbsp;&nbsp;&nbsp;&nbsp;四、普及版本与完美版本区别。<br>&nbsp;&nbsp;1、普及版本相对完美版本少人事管理、档案管理、工作流、办公用品、项目管理、图书管<br>&nbsp;&nbsp;理等极其实用的模块。<br>&nbsp;&nbsp;2、普及版本现有的模块没有完美版本现有模块功能强大、细致。<br>&nbsp;&nbsp;3、如要了解完美版本请访问我们网站 http://www.vendor.example，完美版本测试地址为：<br>&nbsp;&nbsp;http://www.vendor.example/OA.如需要用户名和密码、试用盘、技术白皮书请与我们联系。<br>&nbsp;&nbsp;示例信息技术有限公司<br>&nbsp;&nbsp;电话：000-00000000<br>&nbsp;&nbsp;传真:000-00000001<br>&nbsp;&nbsp;E-mail:contact@vendor.example<br>&nbsp;&nbsp;工作QQ:10000001<br>&nbsp;&nbsp;工作MSN:msn-support@vendor.example<br>&nbsp;&nbsp;网址:http://www.vendor.example <br>&nbsp;&nbsp;<br>&nbsp;&nbsp;<br>";

}

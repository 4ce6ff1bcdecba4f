/*
 * Constants for the type pages of the bulletin package: a relative root path, the list, update and
 * action JSP names, and module number 1; main only creates an instance.
 */
package com.norbefen.oa.bulletin;

public class Type {
    public Type() {
    }

    public static void main(String[] args) {
        Type module = new Type();
    }

    // 定义自己所在模块相对应用程序根目录的相对路径
    public static final String strLevel = "../../";
    // 定义自己所在模块的“列表”主页面的名称
    public static final String strLink_list = "type_list.jsp";
    // 定义自己所在模块的“修改”页面的名称
    public static final String strLink_update = "type_update.jsp";
    // 定义自己所在模块的“动作”页面的名称
    public static final String strLink_action = "type_control.jsp";
    // 定义自己所在模块的模块编号
    public static final int iModuleID = 1;

}

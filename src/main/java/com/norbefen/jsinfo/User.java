/*
 * Serializable bean for one employee's session data: ids, department, admin flag, queue name,
 * refresh flag and date, state, login host, and login time kept both as text and as a Timestamp.
 * equals compares login names only, ignoring case.
 */
package com.norbefen.jsinfo;

import java.io.Serializable;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *
 * <p>描述:
 * 得到员工信息的表
 * </p>
 */
public class User implements Serializable {
    /**
     * Stays -1 until setUserId is called; depId and state follow the same convention.
     */
    private int userId = -1;
    private String userLoginName = null;
    private String userName = null;
    private String password = null;
    private int depId = -1;
    private String depName = null;
    private boolean isAdmin = false;
    private String queueName = null;
    private java.util.Date refreshDate = null;
    private boolean refreshFlag = false;
    private int state = -1;
    private String xmjb = null;

    private String loginTimeStr = null;
    private java.sql.Timestamp loginTime = null;
    private String loginHostAddr = null;

    /**
     * Parser for setLoginTimeStr; it is built per instance in the constructor.
     */
    private SimpleDateFormat dateFormat = null;

    /**
     *初始化值
     */
    public User() {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    public void setDepId(int depId) {
        this.depId = depId;
    }

    public int getDepId() {
        return depId;
    }

    public boolean isIsAdmin() {
        return isAdmin;
    }

    public String getDepName() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    public void setIsAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setQueueName(String queueName) {
        this.queueName = queueName;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserLoginName(String userLoginName) {
        this.userLoginName = userLoginName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return this.userName;
    }

    public String getUserLoginName() {
        return this.userLoginName;
    }

    public int getUserId() {
        return this.userId;
    }

    public int getState() {
        return this.state;
    }

    public String getQueueName() {
        return this.queueName;
    }

    public String getPassword() {
        return this.password;
    }

    /**
     * Two users are equal when their login names match ignoring case, for example "Admin" and
     * "admin". This object's login name must be non-null or the call throws NullPointerException;
     * a null login name on the other user gives false.
     */
    public boolean equals(Object object) {
        return ((object instanceof User) &&
                getUserLoginName().equalsIgnoreCase( ( (User) object).
                getUserLoginName()));
    }

    /**
     * 返回用户的项目级别
     * @return String
     */
    public String getXmjb() {
        return xmjb;
    }

    /**
     * 设置用户的项目级别
     * @param xmjb String
     */
    public void setXmjb(String xmjb) {
        this.xmjb = xmjb;
    }

    public boolean isRefreshFlag() {
        return refreshFlag;
    }

    public java.util.Date getRefreshDate() {
        return refreshDate;
    }

    public void setRefreshDate(java.util.Date refreshDate) {
        this.refreshDate = refreshDate;
    }

    /**
     * Only the setter is synchronized; isRefreshFlag reads the field without a lock.
     */
    public synchronized void setRefreshFlag(boolean refreshFlag) {
        this.refreshFlag = refreshFlag;
    }

    /**
     * Only constructs an instance; it reads no arguments and prints nothing.
     */
    public static void main(String[] args) {
        try {
            new User();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取登录时间String类型
     * @return String
     */
    public String getLoginTimeStr() {
        return loginTimeStr;
    }

    /**
     * 获取登录时间
     *
     * @return Timestamp
     */
    public java.sql.Timestamp getLoginTime() {
        return loginTime; 
    }

    /**
     * 设置登录时间
     * @param loginTime Timestamp
     */
    public void setLoginTime(java.sql.Timestamp loginTime) {
        this.loginTime = loginTime;
    }

    /**
     * 设置登录时间
     * @param loginTimeStr String
     */
    public void setLoginTimeStr(String loginTimeStr) {
        // A null string skips parsing: loginTime keeps its old value while loginTimeStr becomes
        // null.
        if (loginTimeStr != null) {
            try {
                // Text must follow yyyy-MM-dd HH:mm:ss. A parse failure is swallowed, leaving
                // loginTime unchanged while the text is still stored below.
                java.util.Date date = dateFormat.parse(loginTimeStr);
                java.sql.Timestamp ts = new java.sql.Timestamp(date.
                        getTime());

                setLoginTime(ts);
            } catch (Exception e) {

            }
        }
        // Stored whether or not parsing succeeded.
        this.loginTimeStr = loginTimeStr;
    }

    /**
     * 获取登录主机地址
     *
     * @return String
     */
    public String getLoginHostAddr() {
        return loginHostAddr;
    }

    /**
     * 设置登录主机地址
     * @param loginHostAddr String
     */
    public void setLoginHostAddr(String loginHostAddr) {
        this.loginHostAddr = loginHostAddr;
    }

}

/*
 * Plain holder for one reminder's user number, login id, time, task number and content, each with
 * a getter and setter. The no-argument constructor sets the numbers to 0, the strings to empty and
 * the time to null. Callers should therefore check getAlertTime for null before using it.
 */
package com.norbefen.oa.schedule;

import java.util.Date;

/**
 * 闹钟数据类，用来保存闹钟的内容
 */

public class AlertInfor{
	
	private int userid;   //用户编号
	private String logingid;   //用户登录id 	
	private Date alertTime;   //提醒时间
	private int taskId;   //任务编号
	private String content; //闹钟内容
	
	public AlertInfor(){
		userid = 0;
		logingid="";
		alertTime = null;
		taskId = 0;
		content = "";
	}
	public Date getAlertTime() {
		return alertTime;
	}
	public void setAlertTime(Date alertTime) {
		this.alertTime = alertTime;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getLogingid() {
		return logingid;
	}
	public void setLogingid(String logingid) {
		this.logingid = logingid;
	}
	public int getTaskId() {
		return taskId;
	}
	public void setTaskId(int taskId) {
		this.taskId = taskId;
	}
	public int getUserid() {
		return userid;
	}
	public void setUserid(int userid) {
		this.userid = userid;
	}

}

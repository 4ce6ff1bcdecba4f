/*
 * JsMessage is a serializable value object for one message between users or from the system. It
 * carries sender and receiver ids, login names, display and department names, content, type,
 * grade, several notification and clear flags, and three times (send, receive, real receive). Each
 * time is held both as a Timestamp and as text, and the text setters parse into the Timestamp
 * using the instance's formatter. Equality, hashing and toString all rest on the sender login
 * name, the receiver login name and the send time, so those three must be set before a message is
 * compared, hashed or printed.
 */
package com.norbefen.jsinfo;

import java.io.Serializable;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;

public class JsMessage implements Serializable{
	public static final String SYSTEM_NOTICE = "系统提醒";
	/**
	 * Codes for typeId: the user-to-user code is positive and is the default for new messages,
	 * while the system and user-status codes are negative.
	 */
	public static final int USER_TO_USER=2;
	public static final int SYSTEM_NOT=-1;
	public static final int USER_UP_LEFT=-2;
	public static final int USER_UP_COME=-3;
	public static final int USER_UP = -4;
	public static final int USER_DOWN = -5;
	public static final int FORCE_USER_EXIT = -6;
	public static final int ASK_USER_REFRSH = -7;
	/**
	 * Ids and grade start at -1 until a setter assigns them.
	 */
	private int id = -1;
	private int senderId = -1;
	private String senderLoginName=null;
	private String senderName =null;
	private String senderDeptName = null;
	
	private int receiverId=-1;
	private String receiverLoginName = null;
	private String receiverName=null;
	
	private String receiverDeptName = null;
	
	private String content =null;
	private Timestamp sendTime=null;
	/**
	 * Each Timestamp field has a text twin in yyyy-MM-dd HH:mm:ss form. The text setters fill both
	 * fields, while the Timestamp setters fill only the Timestamp.
	 */
	private String sendTimeStr = null;
	private Timestamp receiveTime= null;
	private String receiveTimeStr = null;
	
	private Timestamp realReceiveTime = null;
	private String realReceiveTimeStr = null;
	
	
	private boolean isSendClearFlag = false;
	private boolean isReceiveClearFlag = false;
	private int grade = -1;
	private String gradeName = null;
	private int typeId =USER_TO_USER;
	private String typeName = null;
	
	/**
	 * These User objects sit alongside the flat id and name fields, and this class never copies
	 * values between them.
	 */
	private User sender = null;
	private User receiver = null;
	
	private boolean hasNoticReceiver = false;
	private boolean hasNoticReceiverInMainWin = false;
	
	private String loginHostAddr = null;
	//最大的生存时间,缺省为1分钟
	private long liveTime = 60*1000;
	
	private boolean isControlLiveTime = false;
	
	//系统强制用户下线标识
	private boolean isSysForceExit = false;
	/**
	 * Each message builds its own formatter, so instances never share parser state.
	 */
	private SimpleDateFormat dateFormat = null;
	public JsMessage()
	{
		dateFormat= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	}
	/**
	 * @return Returns the content.
	 */
	public String getContent() {
		return content;
	}
	/**
	 * @param content The content to set.
	 */
	public void setContent(String content) {
		this.content = content;
	}
	/**
	 * @param id The id to set.
	 */
	public void setId(int id) {
		this.id = id;
	}
	/**
	 * @return Returns the id.
	 */
	public int getId() {
		return id;
	}
	/**
	 * @return Returns the receiverId.
	 */
	public int getReceiverId() {
		return receiverId;
	}
	/**
	 * @param receiverId The receiverId to set.
	 */
	public void setReceiverId(int receiverId) {
		this.receiverId = receiverId;
	}
	
	public void setReceiverLoginName(String receiverLoginName)
	{
		this.receiverLoginName = receiverLoginName;
	}
	
	public String getReceiverLoginName()
	{
		return receiverLoginName;
	}
	
	public String getReceiverName()
	{
		return receiverName;
	}
	public void setReceiverName(String receiverName)
	{
		this.receiverName =receiverName;
	}

	
	/**
	 * @param receiveTime The receiveTime to set.
	 */
	public void setReceiveTime(Timestamp receiveTime) {
		this.receiveTime = receiveTime;
	}
	
	/**
	 * A non-null text is parsed and, on success, also replaces receiveTime. Any parse failure is
	 * swallowed and leaves receiveTime unchanged. For example, text lacking the ":ss" part fails,
	 * yet it is still stored as receiveTimeStr. A null text skips parsing: receiveTimeStr becomes
	 * null but receiveTime keeps its old value.
	 */
	public void setReceiveTimeStr(String receiveTimeStr)
	{
		if(receiveTimeStr!=null)
		{
			try{
				Date date = dateFormat.parse(receiveTimeStr);
				Timestamp ts = new Timestamp(date.getTime());
				setReceiveTime(ts);
			}
			catch(Exception e){}
		}
		this.receiveTimeStr = receiveTimeStr;
	}
	/**
	 * @return Returns the receiveTime.
	 */
	public Timestamp getReceiveTime() {
		return receiveTime;
	}
	
	public String getReceiveTimeStr()
	{
		return receiveTimeStr;
	}
	
	public int getSenderId() {
		return senderId;
	}
	
	public String getSenderLoginName()
	{
		return senderLoginName;
	}
	
	public String getSenderName()
	{
		return senderName;
	}
	
	public Timestamp getSendTime()
	{
		return sendTime;
	}
	
	public String getSendTimeStr()
	{
		return sendTimeStr;
	}
	/**
	 * This follows the same parse-then-store rule as setReceiveTimeStr. Here a successful parse
	 * changes sendTime, which feeds equals and hashCode.
	 */
	public void setSendTimeStr(String sendTimeStr)
	{
		if(sendTimeStr !=null)
		{
			try{
				Date date = dateFormat.parse(sendTimeStr);
				Timestamp ts = new Timestamp(date.getTime());
				setSendTime(ts);
			}
			catch(Exception e){}
		}
		this.sendTimeStr= sendTimeStr;
	}
	
	public void setSenderName(String senderName)
	{
		this.senderName = senderName;
	}
	public void setSenderLoginName(String senderLoginName)
	{
		this.senderLoginName = senderLoginName;
	}
	/**
	 * @param senderId The senderId to set.
	 */
	public void setSenderId(int senderId) {
		this.senderId = senderId;
	}
	
	/**
	 * sendTime is part of equals and hashCode, so changing it on a message already held in a
	 * hash-based collection changes its hash.
	 */
	public void setSendTime(Timestamp sendTime)
	{
		this.sendTime = sendTime;
	}
	/**
	 * @return Returns the grade.
	 */
	public int getGrade() {
		return grade;
	}
	
	public String getGradeName()
	{
		return gradeName;
	}
	
	public void setGradeName(String gradeName)
	{
		this.gradeName =gradeName;
	}
	/**
	 * @param grade The grade to set.
	 */
	public void setGrade(int grade) {
		this.grade = grade;
	}
	/**
	 * @param isReceiveClearFlag The isReceiveClearFlag to set.
	 */
	public void setIsReceiveClearFlag(boolean isReceiveClearFlag) {
		this.isReceiveClearFlag = isReceiveClearFlag;
	}
	/**
	 * @param isSendClearFlag The isSendClearFlag to set.
	 */
	public void setIsSendClearFlag(boolean isSendClearFlag) {
		this.isSendClearFlag = isSendClearFlag;
	}
	/**
	 * @param realReceiveTime The realReceiveTime to set.
	 */
	public void setRealReceiveTime(Timestamp realReceiveTime) {
		this.realReceiveTime = realReceiveTime;
	}
	
	/**
	 * This uses the same parse-then-store rule as setReceiveTimeStr, feeding realReceiveTime.
	 */
	public void setRealReceiveTimeStr(String realReceiveTimeStr)
	{
		if(realReceiveTimeStr!=null)
		{
			try{
				Date date = dateFormat.parse(realReceiveTimeStr);
				Timestamp ts = new Timestamp(date.getTime());
				setRealReceiveTime(ts);
			}
			catch(Exception e){}
		}
		this.realReceiveTimeStr = realReceiveTimeStr;
	}
	
	public String getRealReceiveTimeStr()
	{
		return realReceiveTimeStr;
	}
	/**
	 * @return Returns the realReceiveTime.
	 */
	public Timestamp getRealReceiveTime() {
		return realReceiveTime;
	}
	/**
	 * @return Returns the isSendClearFlag.
	 */
	public boolean isIsSendClearFlag() {
		return isSendClearFlag;
	}
	/**
	 * @return Returns the isReceiveClearFlag.
	 */
	public boolean isIsReceiveClearFlag() {
		return isReceiveClearFlag;
	}
	public void setTypeId(int typeId)
	{
		this.typeId = typeId;
	}
	
	public void setTypeName(String typeName)
	{
		this.typeName = typeName;
	}
	
	public int getTypeId()
	{
		return typeId;
	}
	
	public String getTypeName()
	{
		return typeName;
	}
	
	public User getReceiver()
	{
		return receiver;
	}
	
	public void setReceiver(User receiver)
	{
		this.receiver = receiver;
	}
	
	
	public void setSender(User sender)
	{
		this.sender = sender;
	}
	
	public User getSender()
	{
		return sender;
	}
	
	
	public String getReceiverDeptName() {
		return receiverDeptName;
	}
	public void setReceiverDeptName(String receiverDeptName) {
		this.receiverDeptName = receiverDeptName;
	}
	
	
	public String getSenderDeptName() {
		return senderDeptName;
	}
	public void setSenderDeptName(String senderDeptName) {
		this.senderDeptName = senderDeptName;
	}
	/**
	 * The two login names and the send time are joined with no separator, and a null login name
	 * appears as "null". A null sendTime throws NullPointerException here.
	 */
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append(senderLoginName).append(receiverLoginName).append(sendTime.toString());
		
		return sb.toString();
	}
	
	public boolean equals(Object obj)
	{
		boolean flag = false;
		JsMessage tmpObj = null;
		if(obj==null || !(obj instanceof JsMessage)) return false;
		tmpObj = (JsMessage)obj;
		// Login names are compared ignoring case, while send times must match exactly. This
		// object's senderLoginName, receiverLoginName and sendTime must be non-null, or a
		// NullPointerException is thrown. The other object's values may be null and then simply
		// yield false.
		if(senderLoginName.equalsIgnoreCase(tmpObj.getSenderLoginName())
				&& receiverLoginName.equalsIgnoreCase(tmpObj.getReceiverLoginName())
				&& sendTime.equals(tmpObj.getSendTime()))
		{
			flag = true;
		}
		return flag;
	}
	/**
	 * Consistent with equals: the lower-cased login names and the send time.
	 */
	public int hashCode()
	{
		// Lower-casing the names mirrors the case-insensitive comparison in equals. The newline
		// keeps name pairs apart, so sender "ab" with receiver "c" hashes differently from "a"
		// with "bc". The combined hash is scaled by 31 before the send time's hash is added.
		return (senderLoginName.toLowerCase() + "\n" + receiverLoginName.toLowerCase()).hashCode() * 31 + sendTime.hashCode();
	}
	public boolean isHasNoticReceiver() {
		return hasNoticReceiver;
	}
	public void setHasNoticReceiver(boolean hasNoticReceiver) {
		this.hasNoticReceiver = hasNoticReceiver;
	}
	public boolean isHasNoticReceiverInMainWin() {
		return hasNoticReceiverInMainWin;
	}
	public void setHasNoticReceiverInMainWin(boolean hasNoticReceiverInMainWin) {
		this.hasNoticReceiverInMainWin = hasNoticReceiverInMainWin;
	}
	public String getLoginHostAddr() {
		return loginHostAddr;
	}
	public void setLoginHostAddr(String loginHostAddr) {
		this.loginHostAddr = loginHostAddr;
	}
	public boolean isIsSysForceExit() {
		return isSysForceExit;
	}
	public void setIsSysForceExit(boolean isSysForceExit) {
		this.isSysForceExit = isSysForceExit;
	}
	public long getLiveTime() {
		return liveTime;
	}
	/**
	 * The value is in milliseconds, as the 60*1000 default shows.
	 */
	public void setLiveTime(long liveTime) {
		this.liveTime = liveTime;
	}
	public boolean isIsControlLiveTime() {
		return isControlLiveTime;
	}
	public void setIsControlLiveTime(boolean isControlLiveTime) {
		this.isControlLiveTime = isControlLiveTime;
	}
}

/*
 * Holds a batch of messages and passes them to an ApplicationMessageReceiver when execute runs.
 * setMessages must be called first, because null messages make execute do nothing.
 */
package com.norbefen.jsinfo;

import java.util.Collection;

import org.apache.log4j.Logger;

public class MessageCommandTxImp implements MessageCommand 
{	
	
	static Logger logger = Logger.getLogger(MessageCommandTxImp.class.getName());
	
	public ApplicationMessageReceiver applicationMessageReceiver;
	
	private Collection messages = null;

	public MessageCommandTxImp(ApplicationMessageReceiver argApplicationMessageReceiver) {
		this.applicationMessageReceiver = argApplicationMessageReceiver;
	}

	public void execute() {
		if(this.messages != null){
			try{
				applicationMessageReceiver.action(this.messages);
			}catch(Exception ex){
				logger.error("action exception : " , ex);
			}
		}
	}
	
	public Collection getMessages() {
		return messages;
	}

	public void setMessages(Collection collection) {
		messages = collection;
	}

}

/*
 * Signals sound playback failures as a JsException, with an optional message.
 */
package com.norbefen.jsinfo;

/**
 * 声音播放异常 
 */
public class JsSoundException extends JsException {
	public JsSoundException() {
		super();
	}
	
	public JsSoundException(String msg) {
		super(msg);
	}
}

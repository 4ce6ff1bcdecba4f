/*
 * Application exception for key-generation failures, thrown by KeyInfo when a key name is missing
 * or its counter cannot be read back.
 */
package com.norbefen.database;

public class KeyGenException extends ApplicationException
{
/**
 * Constructor for KeyGenException.
 * @param msg
 */
	public KeyGenException(String msg)
	{
    	super(msg);
	}

	/**
	 * Constructor for KeyGenException.
	 * @param msg
	 * @param reason
	 * @param e
	 */
	public KeyGenException(String msg,Object reason,Exception e)
	{
		super(msg,reason,e);
	}
}

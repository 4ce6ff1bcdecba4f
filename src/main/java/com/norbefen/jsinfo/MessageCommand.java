/*
 * Single-method command contract: implementations do their work when execute is called.
 */
package com.norbefen.jsinfo;

public interface MessageCommand {	
	
	public void execute();	
}

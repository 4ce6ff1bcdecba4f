/*
 * Has only a main method that constructs an instance and exits.
 */
package com.norbefen.flow;

public class FactTemplate {
	public static void main(String[] args) {
		new FactTemplate();
	}
}

/*
 * Checked exception carrying only a message, passed to Exception.
 */
package com.quaberix.muschel.tools;

public class MyException extends Exception {

	private static final long serialVersionUID = 1L;

	public MyException(String msg) {
		super(msg);
	}
}

/*
 * Checked exception that callers must catch or declare, with an optional message.
 */
package com.norbefen.jsinfo;

public class JsException extends Exception {

  /**
   * Leaves the message null; getMessage() then returns null.
   */
  public JsException() {
    super();
  }
  public JsException(String message) {
    super(message);
  }
}

/*
 * Checked exception that can carry a wrapped cause and an extra reason object. printStackTrace
 * prints this trace first, then the wrapped one.
 */
package com.norbefen.jsinfo;

public class ApplicationException extends Exception {

  private Exception chainedException;
  private Object reason;

  public ApplicationException(String msg) {
    super(msg);
  }

  public ApplicationException(String msg, Exception e) {
    this(msg, null, e);
  }

  public ApplicationException(Exception e) {
    this(null, null, e);
  }

  public ApplicationException(String msg, Object reason, Exception e) {
    // A null message becomes empty on this route, whereas the single-String constructor passes msg
    // unchanged.
    super(msg == null ? "" : msg);
    chainedException = e;
    this.reason = reason;
  }

  public void printStackTrace() {
    super.printStackTrace();
    if (chainedException != null) {
      System.err.println("Chained Exception:");
      chainedException.printStackTrace();
    }
  }

}

package com.norbefen.jsinfo;

/**
 * Validation exception for invalid data
 */
public class InvalidateException extends ApplicationException {

  public InvalidateException(String s) {
    super(s);
  }

}

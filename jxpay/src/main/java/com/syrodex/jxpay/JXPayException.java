/*
 * Unchecked exception for JXPay errors, carrying an optional message and cause, so callers need
 * not declare it.
 */
package com.syrodex.jxpay;

/**
 * JXPay相关的异常
 */
public class JXPayException extends RuntimeException {
  private static final long serialVersionUID = 1L;

  public JXPayException() {
  }

  public JXPayException(final String message) {
    super(message);
  }

  public JXPayException(final String message, final Throwable cause) {
    super(message, cause);
  }
}

package com.bytedance.adsdk.ud.error;

/**
 * An expression exception.
 */
public class ExpressionWrapException extends RuntimeException {

  /**
   * Create an exception where the expression cannot be parsed
   *
   * @param message unable to parse expression
   * @param t       wrapped exception
   */
  public ExpressionWrapException(String message, Throwable t) {
    // Keeps the original failure as the cause so the failing rule's message survives.
    super(message, t);
  }

}

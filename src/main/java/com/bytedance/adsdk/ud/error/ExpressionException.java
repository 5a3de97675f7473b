package com.bytedance.adsdk.ud.error;

/**
 * An expression exception.
 */
public class ExpressionException extends RuntimeException {

  /**
   * Expression parsing failure
   *
   * @param message Exception message
   */
  public ExpressionException(String message) {
    // Thrown directly by parse rules; ExpressionParser wraps it in ExpressionWrapException.
    super(message);
  }


}

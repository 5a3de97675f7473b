/*
 * ASCII-only character tests: letters outside a-z and A-Z, such as é, are not letters.
 */
package com.bytedance.adsdk.engine.expression.util;

public final class CharUtil {

  private CharUtil() {
  }

  public static boolean isLetter(char c) {
    return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
  }

  public static boolean isDigit(char c) {
    return c >= '0' && c <= '9';
  }
}

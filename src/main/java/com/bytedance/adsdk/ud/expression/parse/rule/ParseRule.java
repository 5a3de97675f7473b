/*
 * Base of every token rule, with shared helpers for reading characters safely.
 */
package com.bytedance.adsdk.ud.expression.parse.rule;

import com.bytedance.adsdk.ud.expression.parse.Parser;
import com.bytedance.adsdk.engine.expression.util.CharUtil;

import java.util.LinkedList;

/**
 * Rules for expression parsing
 */
public abstract class ParseRule {

  public abstract int parseToken(
          String exp, int pos, LinkedList linkedList, Parser delegateChain);

  /**
   * Past the end this yields char 26, a control character, so look-ahead loops stop without their
   * own length check.
   */
  public static char charAt(int pos, String exp) {
    if (pos >= exp.length()) {
      // 不支持控制字符，用作边界控制
      return 26;
    }
    return exp.charAt(pos);
  }

  /**
   * Returns the index past the letters and digits starting at pos, or pos itself if none.
   */
  public int getIdentifier(int pos, String exp) {
    int offset = 0;

    while (true) {
      int i = pos + offset;
      char c = charAt(i, exp);
      if (!CharUtil.isLetter(c) && !CharUtil.isDigit(c)) {
        break;
      }
      offset++;
    }

    return pos + offset;
  }
}

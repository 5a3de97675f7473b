/*
 * Skips a run of ' ' characters, not tabs, then lets the next rule read from the first non-space
 * position.
 */
package com.bytedance.adsdk.ud.expression.parse.rule;

import com.bytedance.adsdk.ud.expression.parse.Parser;

import java.util.LinkedList;

/**
 * Whitespace processing
 */
public class SpaceRule extends ParseRule {
  @Override
  public int parseToken(
          String exp, int pos, LinkedList linkedList, Parser delegateChain) {
    while (charAt(pos, exp) == ' ') {
      pos++;
    }
    return delegateChain.parse(exp, pos, linkedList);
  }
}

/*
 * One chain step: reads at pos, returns the position after the token.
 */
package com.bytedance.adsdk.ud.expression.parse;

import java.util.LinkedList;

public interface Parser {
  int parse(String exp, int pos, LinkedList tokens);

}

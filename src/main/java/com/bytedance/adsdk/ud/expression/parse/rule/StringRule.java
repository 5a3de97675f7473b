/*
 * Reads a single-quoted literal and pushes a StringNode with the text between the quotes; there is
 * no escape, so the next quote always ends it.
 */
package com.bytedance.adsdk.ud.expression.parse.rule;

import com.bytedance.adsdk.ud.error.ExpressionException;
import com.bytedance.adsdk.ud.expression.parse.Parser;
import com.bytedance.adsdk.engine.expression.node.impl.StringNode;

import java.util.LinkedList;

public class StringRule extends ParseRule {

  @Override
  public int parseToken(String exp,
                        int pos,
                        LinkedList linkedList,
                        Parser delegateChain) {
    char c = charAt(pos, exp);

    if ('\'' != c) {
      return delegateChain.parse(exp, pos, linkedList);
    }

    // 跳过开头的'
    pos = (pos + 1);

    int len = exp.length();
    int newPos = pos;

    // For "'ab'" at pos 0, scanning starts at 1, stops at the quote at 3, yields "ab" and returns
    // 4.
    while (newPos < len) {
      char current = charAt(newPos, exp);

      if (current == '\'') {
        break;
      }
      newPos++;
    }

    // Reaching the end without a quote leaves newPos at the length, where charAt gives a control
    // character, so an unterminated literal throws.
    c = charAt(newPos, exp);
    if (c != '\'') {
      throw new ExpressionException(
              "String expression not surrounded by ',problem area:" + exp.substring(pos - 1));
    }

    String stringText = exp.substring(pos, newPos);

    linkedList.push(new StringNode(stringText));

    return newPos + 1;
  }
}

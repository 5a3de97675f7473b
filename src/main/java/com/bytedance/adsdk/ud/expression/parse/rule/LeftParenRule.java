/*
 * Recognizes "(" opening a plain group and pushes a LEFT_PAREN symbol, which RightParenRule pops
 * back to when the group closes; other characters pass to the next rule.
 */
package com.bytedance.adsdk.ud.expression.parse.rule;

import com.bytedance.adsdk.ud.expression.parse.Parser;
import com.bytedance.adsdk.engine.expression.token.Symbol;
import com.bytedance.adsdk.engine.expression.node.impl.SymbolNode;

import java.util.LinkedList;

public class LeftParenRule extends ParseRule {
  @Override
  public int parseToken(String exp,
                        int pos,
                        LinkedList linkedList,
                        Parser delegateChain) {
    char c = charAt(pos, exp);

    if ('(' != c) {
      return delegateChain.parse(exp, pos, linkedList);
    }

    linkedList.push(new SymbolNode(Symbol.LEFT_PAREN));
    return pos + 1;
  }
}

/*
 * Recognizes a single comma and pushes a COMMA symbol, which RightParenRule later uses to split
 * function arguments; any other character goes to the next rule.
 */
package com.bytedance.adsdk.ud.expression.parse.rule;

import com.bytedance.adsdk.ud.expression.parse.Parser;
import com.bytedance.adsdk.engine.expression.token.Symbol;
import com.bytedance.adsdk.engine.expression.node.impl.SymbolNode;

import java.util.LinkedList;

public class CommaRule extends ParseRule {

  @Override
  public int parseToken(String exp,
                        int pos,
                        LinkedList linkedList,
                        Parser delegateChain) {
    if (',' != charAt(pos, exp)) {
      return delegateChain.parse(exp, pos, linkedList);
    }

    linkedList.push(new SymbolNode(Symbol.COMMA));

    return pos + 1;
  }
}

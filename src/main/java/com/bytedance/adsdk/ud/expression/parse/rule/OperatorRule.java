/*
 * Recognizes operator characters, preferring a two-character entry in Operator.operatorMap over a
 * single one, and pushes an OperatorNode; characters outside the listed set go to the next rule.
 */
package com.bytedance.adsdk.ud.expression.parse.rule;

import com.bytedance.adsdk.ud.expression.parse.Parser;
import com.bytedance.adsdk.engine.expression.token.Operator;
import com.bytedance.adsdk.engine.expression.node.impl.OperatorNode;

import java.util.LinkedList;

public class OperatorRule extends ParseRule {
  @Override
  public int parseToken(String exp,
                        int pos,
                        LinkedList linkedList,
                        Parser delegateChain) {
    char c = charAt(pos, exp);

    if (('+' != c) &&
            ('-' != c) &&
            ('*' != c) &&
            ('/' != c) &&
            ('%' != c) &&
            ('=' != c) &&
            ('>' != c) &&
            ('<' != c) &&
            ('!' != c) &&
            ('&' != c) &&
            ('|' != c) &&
            ('?' != c) &&
            (':' != c)) {
      return delegateChain.parse(exp, pos, linkedList);
    }

    // 先尝试两个字符的运算符，再尝试单个字符
    Operator operator = Operator.operatorMap.get("" + charAt(pos, exp)
            + charAt(pos + 1, exp));

    // For ">=" both characters are consumed if the pair is in the map; otherwise only ">" is
    // looked up.
    if (Operator.operatorMap.get("" + charAt(pos, exp)
            + charAt(pos + 1, exp)) != null) {
      operator = Operator.operatorMap.get(
              "" + charAt(pos, exp) + charAt(pos + 1, exp));

      linkedList.push(new OperatorNode(operator));
      return pos + 2;
    }

    // A listed character with no entry alone or paired stops parsing here instead of being passed
    // on.
    if (Operator.operatorMap.get(String.valueOf(charAt(pos, exp))) == null) {
      throw new IllegalArgumentException("Unrecognized:" + charAt(pos, exp) + "examine:" +
              exp.substring(0, pos));
    }

    operator = Operator.operatorMap.get(String.valueOf(charAt(pos, exp)));

    linkedList.push(new OperatorNode(operator));
    return pos + 1;
  }
}

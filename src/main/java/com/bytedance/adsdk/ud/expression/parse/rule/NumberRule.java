/*
 * Reads an integer or decimal literal, optionally signed with "-", and pushes a NumberNode whose
 * value is an Integer, Long, Float or Double depending on size and on whether a dot is present.
 */
package com.bytedance.adsdk.ud.expression.parse.rule;

import com.bytedance.adsdk.ud.expression.parse.Parser;
import com.bytedance.adsdk.engine.expression.token.NodeType;
import com.bytedance.adsdk.engine.expression.token.Operator;
import com.bytedance.adsdk.engine.expression.token.Symbol;
import com.bytedance.adsdk.engine.expression.util.CharUtil;
import com.bytedance.adsdk.engine.expression.node.Node;
import com.bytedance.adsdk.engine.expression.node.impl.NumberNode;

import java.util.LinkedList;

/**
 * If it is a number, integer/float/negative number
 */
public class NumberRule extends ParseRule {

  @Override
  public int parseToken(
          String exp, int pos, LinkedList linkedList, Parser delegateChain) {
    boolean isNum = false;
    char c = charAt(pos, exp);
    // '-' counts as a sign only at the start or right after an operator, "(" or ","; otherwise it
    // falls to OperatorRule.
    if ('-' == c) {
      // 负号只出现在表达式开头、运算符、左括号或逗号之后
      Object prev = linkedList.peek() == null ? null : ((Node) linkedList.peek()).getType();
      // The stack top is the previous token, so "3-2" leaves "-" to OperatorRule while "(-2",
      // "1,-2" or a leading "-2" read it as a sign; in sign position the next character must be a
      // digit, so "-x" or "- 2" throws.
      if (prev == null || prev instanceof Operator || prev == Symbol.LEFT_PAREN || prev == Symbol.COMMA || prev == NodeType.METHOD) {
        char nextChar = charAt(pos + 1, exp);
        if (!CharUtil.isDigit(nextChar)) {
          throw new IllegalArgumentException(
                  "Unrecognized - symbol, not a negative number or operator, problem range:"
                          + exp.substring(0, pos));
        }
        isNum = true;
      }
    } else {
      isNum = CharUtil.isDigit(charAt(pos, exp));
    }

    if (!isNum) {
      return delegateChain.parse(exp, pos, linkedList);
    }

    boolean containDot = false;

    int offset = 0;

    int start = pos;
    // start keeps the "-" so it lands in numStr, while scanning begins at the first digit.
    if (charAt(pos, exp) == '-') {
      pos++;
    }

    while (true) {
      int i = pos + offset;
      c = charAt(i, exp);
      // At most one dot is taken: "1.5" is read whole, "1.5.2" throws at the second dot.
      if (CharUtil.isDigit(c) || (!containDot && c == '.')) {
        offset++;
        if (c == '.') {
          containDot = true;
        }
      } else if (c == '.') {
        throw new IllegalArgumentException(
                "Illegal negative number format, problem interval:"
                        + exp.substring(start, i));
      } else {
        break;
      }
    }
    String numStr = exp.substring(start, pos + offset);
    NumberNode numberNode = new NumberNode();
    if (numStr.indexOf('.') >= 0) {
      Float floatValue = Float.valueOf(numStr);
      numberNode.value = floatValue;
      // A decimal too large for float, such as forty digits followed by ".0", becomes infinite and
      // is reparsed as a Double.
      if (Float.isInfinite(floatValue.floatValue())) {
        numberNode.value = Double.valueOf(numStr);
      }
    } else {
      try {
        // A whole number past Integer range, e.g. 3000000000, falls back to Long.
        numberNode.value = Integer.valueOf(numStr);
      } catch (NumberFormatException ex) {
        // 整型超出范围时使用Long类型
        numberNode.value = Long.valueOf(numStr);
      }
    }
    linkedList.push(numberNode);

    return pos + offset;
  }
}

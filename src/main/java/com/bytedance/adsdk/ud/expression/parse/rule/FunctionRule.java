/*
 * Recognizes a call opener: a run of letters and digits directly followed by "(" becomes a
 * FunctionNode with that name, and the parenthesis is consumed with it.
 */
package com.bytedance.adsdk.ud.expression.parse.rule;

import com.bytedance.adsdk.ud.expression.parse.Parser;
import com.bytedance.adsdk.engine.expression.util.CharUtil;
import com.bytedance.adsdk.engine.expression.node.impl.FunctionNode;

import java.util.LinkedList;

public class FunctionRule extends ParseRule {
  @Override
  public int parseToken(String exp,
                        int pos,
                        LinkedList linkedList,
                        Parser delegateChain) {

    int offset = 0;

    while (true) {
      int i = pos + offset;
      char c = charAt(i, exp);
      if (CharUtil.isLetter(c) || CharUtil.isDigit(c)) {
        offset++;
        continue;
      }
      // For "max(1,2)" at pos 0, offset reaches 3, the name is "max" and parsing resumes at 4,
      // just past the parenthesis.
      if (c == '(') {
        String funName = exp.substring(pos, pos + offset);
        FunctionNode f = new FunctionNode();
        f.name = funName;
        linkedList.push(f);
        i += 1;   // 跳过(
        return i;
      }
      // Any other character after the run, including a space before "(", means this is not a call,
      // so pos is passed on unchanged.
      break;
    }
    return delegateChain.parse(exp, pos, linkedList);
  }
}

/*
 * Reads a name starting with a letter and pushes a KeywordNode if its lower-cased form is in
 * Keyword.keywordMap, else a VariableNode; either node keeps the text as written.
 */
package com.bytedance.adsdk.ud.expression.parse.rule;

import com.bytedance.adsdk.ud.expression.parse.Parser;
import com.bytedance.adsdk.engine.expression.token.Keyword;
import com.bytedance.adsdk.engine.expression.util.CharUtil;
import com.bytedance.adsdk.engine.expression.node.impl.KeywordNode;
import com.bytedance.adsdk.engine.expression.node.impl.VariableNode;

import java.util.LinkedList;

public class WordRule extends ParseRule {

    @Override
    public int parseToken(
            String exp, int pos, LinkedList linkedList, Parser delegateChain) {
        // 字符串是字母开头的，后面跟着字母和数字或者点和-号
        char c = charAt(pos, exp);
        if (!CharUtil.isLetter(c)) {
            return delegateChain.parse(exp, pos, linkedList);
        }

        int offset = 0;

        while (true) {
            int i = pos + offset;
            c = charAt(i, exp);
            // The run also takes '.', '[', ']', '_' and '-', so "a.b[0]" is one name and "a-b" is
            // a single variable; only "a - b" with spaces is read as a subtraction.
            if (!CharUtil.isLetter(c) && !CharUtil.isDigit(c) && '.' != c && '['!= c &&
                    ']' != c && '_' != c && '-' != c) {
                break;
            }
            offset++;
        }

        int newPos = pos + offset;
        String word = exp.substring(pos, newPos);

        // 关键词或变量
        Keyword keyword = Keyword.keywordMap.get(word.toLowerCase());
        if (keyword != null) {
            linkedList.push(new KeywordNode(word));
        } else {
            linkedList.push(new VariableNode(word));
        }

        return newPos;
    }
}

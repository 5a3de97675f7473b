/*
 * Turns an expression string into a node tree in two stages. First a chain of parse rules scans
 * the text left to right, and each call consumes one token, or closes a bracket group, pushing
 * nodes onto the front of a shared token list. Then the remaining nodes are put back into source
 * order and handed to TreeBuilder to form root. All parsing runs inside the constructor, so a
 * built instance already holds its root.
 */
package com.bytedance.adsdk.ud.expression;

import com.bytedance.adsdk.ud.error.ExpressionWrapException;
import com.bytedance.adsdk.ud.expression.parse.Parser;
import com.bytedance.adsdk.ud.expression.parse.rule.CommaRule;
import com.bytedance.adsdk.ud.expression.parse.rule.FunctionRule;
import com.bytedance.adsdk.ud.expression.parse.rule.LeftParenRule;
import com.bytedance.adsdk.ud.expression.parse.rule.NumberRule;
import com.bytedance.adsdk.ud.expression.parse.rule.OperatorRule;
import com.bytedance.adsdk.ud.expression.parse.rule.ParseRule;
import com.bytedance.adsdk.ud.expression.parse.rule.RightParenRule;
import com.bytedance.adsdk.ud.expression.parse.rule.SpaceRule;
import com.bytedance.adsdk.ud.expression.parse.rule.StringRule;
import com.bytedance.adsdk.ud.expression.parse.rule.WordRule;
import com.bytedance.adsdk.engine.expression.util.TreeBuilder;
import com.bytedance.adsdk.engine.expression.node.Node;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Expression parsing
 */
public class ExpressionParser {

  public final Parser chain;

  /**
   * Working stack of parsed nodes, newest first because rules push onto the front; set to null
   * once root is built.
   */
  public LinkedList tokens = new LinkedList();

  public final String expression;

  public Node root;

  /**
   * Parsing implementation
   */
  public static final Parser rootParser;

  static {
    ParseRule spaceRule = new SpaceRule();
    ParseRule leftParenRule = new LeftParenRule();
    ParseRule rightParenRule = new RightParenRule();
    ParseRule stringRule = new StringRule();
    ParseRule functionRule = new FunctionRule();
    ParseRule commaRule = new CommaRule();
    ParseRule numberRule = new NumberRule();
    ParseRule wordRule = new WordRule();
    ParseRule operatorRule = new OperatorRule();

    // Order matters: "(" at the current position is claimed by LeftParenRule as a plain group
    // before FunctionRule runs, FunctionRule runs before WordRule so "max(" becomes a call rather
    // than a variable, and NumberRule precedes OperatorRule so a leading "-" can be read as a
    // sign.
    ParseRule[] rules = new ParseRule[]{
            spaceRule,
            leftParenRule,
            rightParenRule,
            stringRule,
            functionRule,
            commaRule,
            numberRule,
            wordRule,
            operatorRule
    };

    // Tail of the chain: consumes nothing and returns the position unchanged
    Parser parser = new Parser() {
      @Override
      public int parse(String exp, int index, LinkedList tokens) {
        return index;
      }
    };

    // Link the rules back to front so each one delegates to the next
    for (int i = rules.length - 1; i >= 0; i--) {
      final ParseRule rule = rules[i];
      final Parser next = parser;
      parser = new Parser() {
        @Override
        public int parse(String exp, int index, LinkedList tokens) {
          return rule.parseToken(exp, index, tokens, next);
        }
      };
    }
    rootParser = parser;
  }

  /**
   * @param expression expression string
   * @param chain      Expression parsing and conversion
   */
  public ExpressionParser(String expression, Parser chain) {
    this.chain = chain;
    this.expression = expression;
    try {
      parseTokens();
    } catch (Exception e) {
      // Any failure, such as an unknown character or an integer beyond Long range, is rethrown
      // with the full expression in the message.
      throw new ExpressionWrapException("Unable to parse expression:" + expression, e);
    }
  }

  public final void parseTokens() {
    String exp = this.expression;
    int pos = 0;
    int len = exp.length();
    while (pos < len) {
      int newPos = chain.parse(exp, pos, tokens);
      // Every pass must move pos forward; the chain's tail returns its input unchanged, so an
      // equal result means no rule accepted the character there.
      if (newPos == pos) {
        throw new IllegalArgumentException("Unrecognized expression, unrecognized characters encountered during parsing:" + exp.substring(0, pos));
      }
      pos = newPos;
    }

    List<Node> nodeList = new ArrayList<>();

    Node node;
    // Popping newest first and inserting at index 0 restores left-to-right order, e.g. stack [c,
    // b, a] becomes list [a, b, c].
    while ((node = (Node) tokens.pollFirst()) != null) {
      nodeList.add(0, node);
    }

    root = TreeBuilder.build(nodeList, exp, pos);
    tokens = null;
  }

}

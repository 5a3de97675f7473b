/*
 * operatorMap looks an operator up by its exact text, for example ">=" gives GREATER_EQUAL.
 */
package com.bytedance.adsdk.engine.expression.token;

import java.util.HashMap;
import java.util.Map;

/**
 * Operators with their precedence: a higher one binds tighter.
 */
public enum Operator {
  /**
   * TreeBuilder stops at ':' and handles it inside the ternary.
   */
  QUESTION("?", 1),
  COLON(":", 1),
  OR("||", 2),
  AND("&&", 3),
  EQUAL("==", 4),
  NOT_EQUAL("!=", 4),
  GREATER(">", 5),
  GREATER_EQUAL(">=", 5),
  LESS("<", 5),
  LESS_EQUAL("<=", 5),
  ADD("+", 6),
  SUBTRACT("-", 6),
  MULTIPLY("*", 7),
  DIVIDE("/", 7),
  MOD("%", 7),
  /**
   * TreeBuilder binds "!" to the next operand alone, so !a && b is (!a) && b.
   */
  NOT("!", 8);

  public static final Map<String, Operator> operatorMap = new HashMap<>();

  static {
    for (Operator operator : values()) {
      operatorMap.put(operator.symbol, operator);
    }
  }

  public final String symbol;

  public final int precedence;

  Operator(String symbol, int precedence) {
    this.symbol = symbol;
    this.precedence = precedence;
  }
}

package com.bytedance.adsdk.engine.expression.token;

/**
 * Markers that stay on the token stack until RightParenRule folds them.
 */
public enum Symbol {
  /**
   * Neither is a NodeType, so TreeBuilder rejects either as an operand.
   */
  LEFT_PAREN,
  COMMA
}

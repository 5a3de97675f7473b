package com.bytedance.adsdk.engine.expression.token;

/**
 * TreeBuilder takes every type here but METHOD as an operand.
 */
public enum NodeType {
  /** A function whose ")" has not been read yet. */
  METHOD,
  /** A function with its parameters. */
  CALL,
  /** An operator with its operands. */
  OPERATION,
  NUMBER,
  STRING,
  KEYWORD,
  VARIABLE
}

package com.bytedance.adsdk.engine.expression.node;

/**
 * A token of an expression, and after TreeBuilder a node of its tree.
 */
public interface Node {

  /**
   * A token.Symbol, a token.Operator for an operator not yet given its operands, or a token.NodeType.
   */
  Enum<?> getType();
}

package com.bytedance.adsdk.engine.expression.node.impl;

import com.bytedance.adsdk.engine.expression.node.Node;
import com.bytedance.adsdk.engine.expression.token.NodeType;
import com.bytedance.adsdk.engine.expression.token.Operator;

/**
 * An operator token. TreeBuilder finds an unbound one by getType returning its Operator; once
 * bound it reports OPERATION.
 */
public class OperatorNode implements Node {

  public final Operator operator;

  /** Set by TreeBuilder: one operand for "!", three for "?:", two for the others. */
  public Node[] operands;

  public OperatorNode(Operator operator) {
    this.operator = operator;
  }

  @Override
  public Enum<?> getType() {
    // Once it has its operands the node is an operand itself, so a following '-' is binary.
    return operands == null ? operator : NodeType.OPERATION;
  }
}

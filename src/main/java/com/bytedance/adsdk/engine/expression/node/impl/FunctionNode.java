package com.bytedance.adsdk.engine.expression.node.impl;

import com.bytedance.adsdk.engine.expression.node.Node;
import com.bytedance.adsdk.engine.expression.token.NodeType;

/**
 * A function call token; it counts as an operand only once parameters is set.
 */
public class FunctionNode implements Node {

  public String name;

  /** Set by RightParenRule when the call's ")" is read. */
  public Node[] parameters;

  @Override
  public Enum<?> getType() {
    // An open call marks where RightParenRule stops popping; a closed one is an operand.
    return parameters == null ? NodeType.METHOD : NodeType.CALL;
  }
}

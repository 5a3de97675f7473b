/*
 * A string literal token; getType reports STRING, a NodeType, so TreeBuilder.operand accepts it as
 * an operand.
 */
package com.bytedance.adsdk.engine.expression.node.impl;

import com.bytedance.adsdk.engine.expression.node.Node;
import com.bytedance.adsdk.engine.expression.token.NodeType;

public class StringNode implements Node {

  public final String value;

  public StringNode(String value) {
    this.value = value;
  }

  @Override
  public Enum<?> getType() {
    return NodeType.STRING;
  }
}

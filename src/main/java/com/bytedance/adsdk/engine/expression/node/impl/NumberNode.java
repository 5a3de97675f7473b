/*
 * A parsed numeric literal; its type is always NUMBER, so TreeBuilder accepts it as an operand.
 */
package com.bytedance.adsdk.engine.expression.node.impl;

import com.bytedance.adsdk.engine.expression.node.Node;
import com.bytedance.adsdk.engine.expression.token.NodeType;

public class NumberNode implements Node {

  /** Integer, Long, Float or Double. */
  public Object value;

  @Override
  public Enum<?> getType() {
    return NodeType.NUMBER;
  }
}

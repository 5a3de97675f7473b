/*
 * A variable reference; the VARIABLE type lets TreeBuilder take it as an operand, while the path
 * stays unresolved text.
 */
package com.bytedance.adsdk.engine.expression.node.impl;

import com.bytedance.adsdk.engine.expression.node.Node;
import com.bytedance.adsdk.engine.expression.token.NodeType;

public class VariableNode implements Node {

  /** A path such as a.b[0]_x. */
  public final String name;

  public VariableNode(String name) {
    this.name = name;
  }

  @Override
  public Enum<?> getType() {
    return NodeType.VARIABLE;
  }
}

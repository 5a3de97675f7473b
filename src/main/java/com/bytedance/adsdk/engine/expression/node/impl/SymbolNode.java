/*
 * A paren or comma marker; its type, the Symbol, is no NodeType, so TreeBuilder refuses it as an
 * operand.
 */
package com.bytedance.adsdk.engine.expression.node.impl;

import com.bytedance.adsdk.engine.expression.node.Node;
import com.bytedance.adsdk.engine.expression.token.Symbol;

public class SymbolNode implements Node {

  public final Symbol symbol;

  public SymbolNode(Symbol symbol) {
    this.symbol = symbol;
  }

  @Override
  public Enum<?> getType() {
    return symbol;
  }
}

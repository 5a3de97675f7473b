package com.bytedance.adsdk.engine.expression.node.impl;

import com.bytedance.adsdk.engine.expression.node.Node;
import com.bytedance.adsdk.engine.expression.token.NodeType;

public class KeywordNode implements Node {

  /** The word as written; token.Keyword.keywordMap holds it in lower case. */
  public final String word;

  public KeywordNode(String word) {
    // Kept as written, so a lookup in keywordMap needs its lower-case form.
    this.word = word;
  }

  @Override
  public Enum<?> getType() {
    return NodeType.KEYWORD;
  }
}

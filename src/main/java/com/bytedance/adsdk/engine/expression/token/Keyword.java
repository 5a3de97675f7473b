/*
 * The three literal words an expression may contain.
 */
package com.bytedance.adsdk.engine.expression.token;

import java.util.HashMap;
import java.util.Map;

public enum Keyword {
  TRUE,
  FALSE,
  NULL;

  /** Lower-case word to keyword. */
  public static final Map<String, Keyword> keywordMap = new HashMap<>();

  static {
    for (Keyword keyword : values()) {
      // TRUE is stored as "true", so lookups must use lower case.
      keywordMap.put(keyword.name().toLowerCase(), keyword);
    }
  }
}

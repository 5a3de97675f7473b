package com.bytedance.adsdk.ugeno.expression;

import org.json.JSONObject;

/**
 * Resolves an action parameter: "$[key]" is the value of key in the node's styles, anything else
 * is taken as written.
 */
public final class ParamResolver {

    public static Object resolve(String value, JSONObject styles) {
        if (value == null || !value.startsWith("$[") || !value.endsWith("]")) {
            return value;
        }
        // E.g. "$[color]" reads the styles key "color"; a missing key or no styles gives null.
        return styles == null ? null : styles.opt(value.substring(2, value.length() - 1));
    }
}

/*
 * A single untyped static map shared across the whole process.
 */
package com.bytedance.adsdk.ugeno.action;

import java.util.HashMap;

/**
 * 全局Action池
 */
public class ActionRegistry {

    public static final HashMap registry = new HashMap<>();

}

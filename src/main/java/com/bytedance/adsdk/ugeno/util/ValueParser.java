/*
 * Parses trimmed text as an int or a float, and falls back to the caller's default for null or
 * unparsable input, so " 12 " gives 12.
 */
package com.bytedance.adsdk.ugeno.util;

public final class ValueParser {

    public static int parseInt(String value, int defaultValue) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * The default comes first here, unlike in parseInt.
     */
    public static float parseFloat(float defaultValue, String value) {
        try {
            return Float.parseFloat(value.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return defaultValue;
        }
    }
}

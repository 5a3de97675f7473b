package com.bytedance.adsdk.ugeno.util;

import android.graphics.Color;

public final class ColorParser {

    /**
     * "#RRGGBB", "#AARRGGBB" or a color name; defaultColor for anything else.
     */
    public static int parseColor(String value, int defaultColor) {
        if (value == null) {
            return defaultColor;
        }
        try {
            // Surrounding spaces are ignored; an unknown form makes Color.parseColor throw, which
            // yields defaultColor.
            return Color.parseColor(value.trim());
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }
}

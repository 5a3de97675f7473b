/*
 * Scales dp by the display density: 2dp at density 3 gives 6px.
 */
package com.bytedance.adsdk.ugeno.util;

import android.content.Context;

public final class DimensionUtils {

    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}

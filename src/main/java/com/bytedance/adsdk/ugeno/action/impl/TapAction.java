/*
 * A tap trigger; it adds no state beyond its context.
 */
package com.bytedance.adsdk.ugeno.action.impl;

import android.content.Context;

public class TapAction extends Action {

    public TapAction(Context context) {
        super(context);
    }
}

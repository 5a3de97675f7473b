/*
 * A slide trigger that holds its direction and a mode as plain public fields.
 */
package com.bytedance.adsdk.ugeno.action.impl;

import android.content.Context;

public class SlideAction extends Action {

    public int mode;

    /** "up", "down", "left" or "right". */
    public String direction;

    public SlideAction(Context context) {
        super(context);
    }
}

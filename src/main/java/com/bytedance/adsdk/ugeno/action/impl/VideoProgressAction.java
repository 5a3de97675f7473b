package com.bytedance.adsdk.ugeno.action.impl;

import android.content.Context;

import java.util.Map;

/**
 * Raw Map: neither key nor value type is checked at compile time.
 */
public class VideoProgressAction extends Action {

    /** Progress point to what fires there. */
    public Map progressMap;

    public VideoProgressAction(Context context) {
        super(context);
    }
}

package com.bytedance.adsdk.ugeno.action.impl;

import android.content.Context;

/**
 * A trigger of a template node (tap, slide, timer, video progress); the node dispatches its
 * event's actions when the trigger fires.
 */
public abstract class Action {

    /**
     * Final: an action keeps the context it was built with.
     */
    public final Context context;

    public Action(Context context) {
        this.context = context;
    }
}

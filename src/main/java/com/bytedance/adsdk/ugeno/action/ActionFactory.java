package com.bytedance.adsdk.ugeno.action;

import android.content.Context;

import com.bytedance.adsdk.ugeno.action.impl.Action;

/**
 * Makes the action a template names by {@link #name}.
 */
public abstract class ActionFactory {

    public final String name;

    public ActionFactory(String name) {
        this.name = name;
    }

    /**
     * Implementations return the Action kind that name stands for, built with the given context.
     */
    public abstract Action createAction(Context context);
}

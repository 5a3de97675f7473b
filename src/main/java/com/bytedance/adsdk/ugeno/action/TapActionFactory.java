/*
 * Factory that returns a fresh TapAction for the given context on every call, with no further
 * setup.
 */
package com.bytedance.adsdk.ugeno.action;

import android.content.Context;

import com.bytedance.adsdk.ugeno.action.impl.Action;
import com.bytedance.adsdk.ugeno.action.impl.TapAction;

class TapActionFactory extends ActionFactory {

    public TapActionFactory(String name) {
        super(name);
    }

    @Override
    public final Action createAction(Context context) {
        return new TapAction(context);
    }
}

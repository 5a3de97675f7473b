/*
 * Factory for slide actions; each created SlideAction starts with mode 0 and direction up.
 */
package com.bytedance.adsdk.ugeno.action;

import android.content.Context;

import com.bytedance.adsdk.ugeno.action.impl.Action;
import com.bytedance.adsdk.ugeno.action.impl.SlideAction;

class SlideActionFactory extends ActionFactory {

    public SlideActionFactory(String name) {
        super(name);
    }

    @Override
    public final Action createAction(Context context) {
        // A new instance is made per call, so these presets never carry over between actions.
        SlideAction action = new SlideAction(context);
        action.mode = 0;
        action.direction = "up";
        return action;
    }
}

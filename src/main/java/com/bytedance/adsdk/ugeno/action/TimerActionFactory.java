/*
 * Factory for timer actions whose count and elapsed values both start at zero.
 */
package com.bytedance.adsdk.ugeno.action;

import android.content.Context;
import android.os.Looper;

import com.bytedance.adsdk.ugeno.action.impl.Action;
import com.bytedance.adsdk.ugeno.action.impl.TimerAction;
import com.bytedance.adsdk.ugeno.util.CallbackHandler;

class TimerActionFactory extends ActionFactory {

    public TimerActionFactory(String name) {
        super(name);
    }

    @Override
    public final Action createAction(Context context) {
        TimerAction action = new TimerAction(context);
        action.count = 0;
        // The handler is built on the main Looper and is given this action as its target.
        action.handler = new CallbackHandler(Looper.getMainLooper(), action);
        action.elapsed = 0;
        return action;
    }
}

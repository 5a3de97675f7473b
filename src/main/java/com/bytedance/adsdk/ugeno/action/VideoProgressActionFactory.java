/*
 * Factory for video progress actions, creating one per call for the given context.
 */
package com.bytedance.adsdk.ugeno.action;

import android.content.Context;

import com.bytedance.adsdk.ugeno.action.impl.Action;
import com.bytedance.adsdk.ugeno.action.impl.VideoProgressAction;

import java.util.HashMap;

class VideoProgressActionFactory extends ActionFactory {

    public VideoProgressActionFactory(String name) {
        super(name);
    }

    @Override
    public final Action createAction(Context context) {
        VideoProgressAction action = new VideoProgressAction(context);
        // Each action gets its own empty map, so progress entries are never shared between
        // instances.
        action.progressMap = new HashMap<>();
        return action;
    }
}

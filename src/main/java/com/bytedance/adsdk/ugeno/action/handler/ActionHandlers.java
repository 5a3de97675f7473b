package com.bytedance.adsdk.ugeno.action.handler;

import com.bytedance.adsdk.ugeno.action.ActionCallback;
import com.bytedance.adsdk.ugeno.action.ActionGroup;
import com.bytedance.adsdk.ugeno.action.ActionRegistry;
import com.bytedance.adsdk.ugeno.core.ViewModel;

import java.util.ArrayList;

/**
 * Runs one parsed action: the ActionCallback registered in ActionRegistry under the action's
 * scheme carries it out. An action whose scheme has no callback is dropped.
 */
public final class ActionHandlers {

    public interface Handler {
        void execute();
    }

    public static final class Factory {

        public static Handler create(final ViewModel target, final String event,
                                     final ActionGroup.ActionData action) {
            return new Handler() {
                @Override
                public void execute() {
                    // Looked up when the handler runs, not when it is created, so a callback
                    // registered afterwards still applies.
                    Object callback = ActionRegistry.registry.get(action.scheme);
                    if (callback instanceof ActionCallback) {
                        ArrayList<ActionGroup.ActionData> one = new ArrayList<>();
                        // The callback takes a list, so the single action goes in a one-element
                        // list.
                        one.add(action);
                        ((ActionCallback) callback).dispatch(event, one);
                    }
                }
            };
        }
    }
}

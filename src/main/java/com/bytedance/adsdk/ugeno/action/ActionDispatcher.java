/*
 * Implements ActionCallback by turning each parsed action into a handler for the target view model
 * and running it straight away, in list order. It also looks up registered Action objects by
 * scheme.
 */
package com.bytedance.adsdk.ugeno.action;

import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.action.handler.ActionHandlers;
import com.bytedance.adsdk.ugeno.action.impl.Action;
import com.bytedance.adsdk.ugeno.core.ViewModel;

import java.util.ArrayList;
import java.util.HashMap;

public class ActionDispatcher implements ActionCallback {

    public ViewModel target;

    public boolean enabled;

    public HashMap<String, Action> factoryMap;

    @Override
    public final void dispatch(String event, ArrayList<ActionGroup.ActionData> actions) {
        if (actions == null || actions.isEmpty()) {
            return;
        }

        for (ActionGroup.ActionData actionData : actions) {
            if (actionData == null) {
                continue;
            }

            // A handler is created for this entry and executed before the next entry is read.
            ActionHandlers.Factory.create(target, event, actionData).execute();
        }

    }

    /**
     * Returns null when no map is set, the map is empty, or the scheme is null or empty.
     */
    public final Action findFactory(String scheme) {
        if (factoryMap == null || factoryMap.isEmpty()) {
            return null;
        }

        if (TextUtils.isEmpty(scheme)) {
            return null;
        }
        return factoryMap.get(scheme);
    }
}

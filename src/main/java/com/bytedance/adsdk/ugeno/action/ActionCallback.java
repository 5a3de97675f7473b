/*
 * Contract for passing an event name and its action list onward.
 */
package com.bytedance.adsdk.ugeno.action;

import java.util.ArrayList;

/**
 * dispatch事件
 */
public interface ActionCallback {

    void dispatch(String event, ArrayList<ActionGroup.ActionData> actions);
}

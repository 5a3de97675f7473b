/*
 * Supplies the built-in action factories, under the names slide, tap, timer and videoProgress.
 */
package com.bytedance.adsdk.ugeno.action;

import java.util.ArrayList;
import java.util.List;

/**
 * 内置的Action工厂
 */
public class ActionFactoryList implements ActionFactoryProvider {

    @Override
    public final List<ActionFactory> createFactories() {
        // A new list is built on each call, so callers may change it.
        ArrayList<ActionFactory> list = new ArrayList<>();
        list.add(new SlideActionFactory("slide"));
        list.add(new TapActionFactory("tap"));
        list.add(new TimerActionFactory("timer"));
        list.add(new VideoProgressActionFactory("videoProgress"));
        return list;
    }

}

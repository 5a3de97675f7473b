/*
 * Holds either one parsed action or a list of them, each with a scheme, a name and a parameter
 * map.
 */
package com.bytedance.adsdk.ugeno.action;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * scheme://{action}/?{actionName}=$[action]
 */
public class ActionGroup {
    public ActionData action;
    public ArrayList<ActionData> actions;

    public static class ActionData {
        /**
         * Stays global when the parsed string supplies no scheme.
         */
        public String scheme = "global";
        public String name;
        public HashMap<String, Object> params;

        @Override
        public final String toString() {
            return "Action{" +
                    "scheme='" + scheme + '\'' +
                    ", name='" + name + '\'' +
                    ", params=" + params +
                    '}';
        }
    }
}

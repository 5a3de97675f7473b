/*
 * Abstract base that turns a map of percent keys to string values into Android keyframes and wraps
 * them in a PropertyValuesHolder for one animated property. createHolders drives the work.
 * fillKeyframes adds a start frame when 0% is absent, converts each entry, and may add a closing
 * 100% frame, while subclasses supply the parsing, the defaults and the evaluator. Keyframes and
 * holders build up in instance lists, so a second createHolders call appends everything again.
 */
package com.bytedance.adsdk.ugeno.animation;

import android.animation.Keyframe;
import android.animation.PropertyValuesHolder;
import android.animation.TypeEvaluator;
import android.content.Context;

import com.bytedance.adsdk.ugeno.animation.AnimProperty;
import com.bytedance.adsdk.ugeno.core.ViewModel;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * 关键帧持有者基类，用于创建属性值持有者
 */
public abstract class KeyframeHolder {

    public final Context context;

    public final ViewModel source;

    public final Map valueMap;

    public final String propertyName;

    public final AnimProperty property;

    public final ArrayList holders;

    public final ArrayList keyframes;

    public KeyframeHolder(Context context, ViewModel source, String propertyName, Map valueMap) {
        this.context = context;
        this.propertyName = propertyName;
        this.valueMap = valueMap;

        holders = new ArrayList<>();
        keyframes = new ArrayList<>();
        property = AnimProperty.fromName(propertyName);
        this.source = source;
    }

    /**
     * 添加默认的关键帧，此种情况下kf无值
     */
    public abstract void addDefaultKeyframe();

    public final void fillKeyframes() {
        if (valueMap == null || valueMap.size() <= 0) {
            return;
        }

        // Keys must be boxed Floats: an Integer 0 key would not match 0f, and a default start
        // frame would be added as well.
        if (valueMap.size() <= 0 ? true : !valueMap.containsKey(0f)) {
            addDefaultKeyframe();
        }

        for (Map.Entry entry : (Set<Map.Entry>) valueMap.entrySet()) {
            if (entry == null) {
                continue;
            }

            // Keys are percentages and values are strings, otherwise these casts throw; a key of
            // 50f becomes fraction 0.5.
            Float fraction = (Float) entry.getKey();
            String value = (String) entry.getValue();
            addKeyframe(fraction / 100f, value);

        }

        // 添加100%的关键帧
        if (valueMap.size() > 0) {
            // Only a TreeMap guarantees that the last key is the largest; for {0f: a, 60f: b}, the
            // value b is repeated at fraction 1, holding it to the end.
            if (valueMap instanceof TreeMap) {
                Float lastKey = (Float) ((TreeMap) valueMap).lastKey();
                if (lastKey != 100.0f) {
                    addKeyframe(1f, (String) valueMap.get(lastKey));
                }
            }
        }

    }

    /**
     * 添加关键帧
     */
    public abstract void addKeyframe(float fraction, String value);

    public abstract TypeEvaluator createEvaluator();

    public ArrayList createHolders() {
        String name = property.propertyName;

        fillKeyframes();

        PropertyValuesHolder valuesHolder = PropertyValuesHolder.ofKeyframe(name,
                (Keyframe[]) keyframes.toArray(new Keyframe[0]));
        valuesHolder.setEvaluator(createEvaluator());
        holders.add(valuesHolder);

        return holders;
    }

    /**
     * 获取属性值的类型
     */
    public String getType() {
        return property.type;
    }
}

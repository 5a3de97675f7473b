/*
 * Builds integer keyframes for color and other integer properties. Background color values are
 * parsed as colors and blended per channel, and every other property is parsed as a plain int.
 */
package com.bytedance.adsdk.ugeno.animation;

import android.animation.ArgbEvaluator;
import android.animation.IntEvaluator;
import android.animation.Keyframe;
import android.animation.TypeEvaluator;
import android.content.Context;

import com.bytedance.adsdk.ugeno.animation.AnimProperty;
import com.bytedance.adsdk.ugeno.core.ViewModel;
import com.bytedance.adsdk.ugeno.util.ColorParser;
import com.bytedance.adsdk.ugeno.util.ValueParser;

import java.util.Map;

public class ColorHolder extends KeyframeHolder {

    public ColorHolder(Context context, ViewModel source, String propertyName, Map valueMap) {
        super(context, source, propertyName, valueMap);
    }

    @Override
    public final TypeEvaluator createEvaluator() {
        // ArgbEvaluator blends alpha, red, green and blue separately; stepping the packed int as
        // one number, as IntEvaluator does, would pass through unrelated colors.
        if (property == AnimProperty.BACKGROUND_COLOR) {
            return new ArgbEvaluator();
        } else {
            return new IntEvaluator();
        }
    }

    @Override
    public final void addKeyframe(float fraction, String value) {
        Keyframe keyframe = null;
        if (property == AnimProperty.BACKGROUND_COLOR) {
            // 0xff000000, opaque black, is passed as the fallback color, while non-color
            // properties pass 0.
            keyframe = Keyframe.ofInt(fraction, ColorParser.parseColor(value, 0xff_000000));
        } else {
            keyframe = Keyframe.ofInt(fraction, ValueParser.parseInt(value, 0));
        }
        keyframes.add(keyframe);
    }

    @Override
    public final void addDefaultKeyframe() {
        // Only background color gets a start keyframe, taken from the view model's current color;
        // other properties begin at their first given keyframe.
        Keyframe keyframe = null;
        if (property == AnimProperty.BACKGROUND_COLOR) {
            keyframe = Keyframe.ofInt(0, source.getBackgroundColor());
            keyframes.add(keyframe);
        }

    }
}

/*
 * Builds float keyframes for single-value properties such as translation, scale, alpha, rotation,
 * max size and border radius. When the value map has no 0% entry, KeyframeHolder asks for a start
 * keyframe, which is read here from the view model's current state. Given values are parsed from
 * text and converted from dp to pixels for translation and border radius. All frames are
 * interpolated with a FloatEvaluator.
 */
package com.bytedance.adsdk.ugeno.animation;

import android.animation.FloatEvaluator;
import android.animation.Keyframe;
import android.animation.TypeEvaluator;
import android.content.Context;

import com.bytedance.adsdk.ugeno.animation.AnimProperty;
import com.bytedance.adsdk.ugeno.core.ViewModel;
import com.bytedance.adsdk.ugeno.util.DimensionUtils;
import com.bytedance.adsdk.ugeno.util.ValueParser;

import java.util.Map;

public class FloatKeyframeHolder extends KeyframeHolder {

    public FloatKeyframeHolder(Context context, ViewModel source, String propertyName, Map valueMap) {
        super(context, source, propertyName, valueMap);
    }

    /**
     * 添加默认的关键帧，此种情况下kf无值
     */
    @Override
    public final void addDefaultKeyframe() {
        // Properties not matched below start from 0.
        float val = 0;
        switch (property) {
            case TRANSLATE_X:
                val = source.getTranslateX();
                break;
            case TRANSLATE_Y:
                val = source.getTranslateY();
                break;
            case SCALE_X:
                val = source.getScaleX();
                break;
            case SCALE_Y:
                val = source.getScaleY();
                break;
            case MAX_WIDTH:
                val = source.getMaxWidth();
                break;
            case MAX_HEIGHT:
                val = source.getMaxHeight();
                break;
            case ALPHA:
                val = source.getAlpha();
                break;
            case ROTATION:
                val = source.getRotation();
                break;
            case BORDER_RADIUS:
                val = source.getBorderRadius();
                break;
        }

        Keyframe keyframe = Keyframe.ofFloat(0, val);
        keyframes.add(keyframe);
    }

    @Override
    public final void addKeyframe(float fraction, String value) {
        float val = 0f;
        // This branch tests the raw name prefix rather than the enum, so every name beginning with
        // translate is treated as a dp length.
        if (propertyName.startsWith("translate")) {
            val = DimensionUtils.dp2px(context, ValueParser.parseFloat(val, value));
        } else if (property == AnimProperty.BORDER_RADIUS) {
            val = DimensionUtils.dp2px(context, ValueParser.parseFloat(val, value));
        } else {
            // Scale, alpha, rotation and the other properties are used as given, with no unit
            // conversion.
            val = ValueParser.parseFloat(val, value);
        }

        Keyframe keyframe = Keyframe.ofFloat(fraction, val);
        keyframes.add(keyframe);
    }

    @Override
    public final TypeEvaluator createEvaluator() {
        return new FloatEvaluator();
    }
}

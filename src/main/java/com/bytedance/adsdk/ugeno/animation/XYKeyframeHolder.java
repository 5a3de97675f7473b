/*
 * Builds paired keyframes for two-axis properties. Each value is a JSON array [x, y], split into
 * an X list (the inherited keyframes) and a Y list, and these become two PropertyValuesHolders
 * named after the property with X and Y appended. Translation values are converted from dp to
 * pixels, and start frames come from the view model's current translation or scale.
 */
package com.bytedance.adsdk.ugeno.animation;

import android.animation.FloatEvaluator;
import android.animation.Keyframe;
import android.animation.PropertyValuesHolder;
import android.animation.TypeEvaluator;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.animation.AnimProperty;
import com.bytedance.adsdk.ugeno.core.ViewModel;
import com.bytedance.adsdk.ugeno.util.DimensionUtils;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 需要保存xy的
 */
public class XYKeyframeHolder extends KeyframeHolder {

    /**
     * Y keyframes run in parallel with the X list; the list is created in createHolders, so it
     * stays null until then.
     */
    public ArrayList yKeyframes;

    public XYKeyframeHolder(Context context, ViewModel source, String propertyName, Map valueMap) {
        super(context, source, propertyName, valueMap);
    }

    @Override
    public final TypeEvaluator createEvaluator() {
        return new FloatEvaluator();
    }

    @Override
    public final void addKeyframe(float fraction, String value) {
        // Empty values, arrays without exactly two items and unparseable JSON add no frame on
        // either axis, so X and Y keep the same fractions.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        try {
            JSONArray pair = new JSONArray(value);
            if (pair.length() != 2) return;

            // optDouble yields NaN for a missing or non-numeric item; for [10, 20] at fraction
            // 0.5, x gets 10 and y gets 20 before any dp conversion.
            float x = (float) pair.optDouble(0);
            float y = (float) pair.optDouble(1);

            // translate 的单位默认是 dp
            if (property == AnimProperty.TRANSLATE) {
                x = DimensionUtils.dp2px(context, x);
                y = DimensionUtils.dp2px(context, y);
            }

            // X 方向的关键帧
            Keyframe xKeyframe = Keyframe.ofFloat(fraction, x);
            keyframes.add(xKeyframe);

            // Y 方向的关键帧
            Keyframe yKeyFrame = Keyframe.ofFloat(fraction, y);
            yKeyframes.add(yKeyFrame);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void addDefaultKeyframe() {
        Keyframe xKeyframe = null;
        Keyframe yKeyframe = null;

        // Other properties get no start frame, so their animation begins at the first given
        // keyframe.
        switch (property) {
            case TRANSLATE:
                xKeyframe = Keyframe.ofFloat(0, source.getTranslateX());
                yKeyframe = Keyframe.ofFloat(0, source.getTranslateY());
                break;
            case SCALE:
                xKeyframe = Keyframe.ofFloat(0, source.getScaleX());
                yKeyframe = Keyframe.ofFloat(0, source.getScaleY());
                break;
        }
        if (xKeyframe != null) {
            keyframes.add(xKeyframe);
        }
        if (yKeyframe != null) {
            yKeyframes.add(yKeyframe);
        }
    }

    @Override
    public final ArrayList createHolders() {
        String name = property.propertyName;
        // The list must exist before fillKeyframes, since addKeyframe and addDefaultKeyframe write
        // to it.
        if (yKeyframes == null) {
            yKeyframes = new ArrayList();
        }

        fillKeyframes();

        PropertyValuesHolder xKeyFrameHolder = PropertyValuesHolder.ofKeyframe(name.concat("X"),
                (Keyframe[]) keyframes.toArray(new Keyframe[0]));
        holders.add(xKeyFrameHolder);

        PropertyValuesHolder yKeyFrameHolder = PropertyValuesHolder.ofKeyframe(name.concat("Y"),
                (Keyframe[]) yKeyframes.toArray(new Keyframe[0]));
        holders.add(yKeyFrameHolder);

        // Both holders share one FloatEvaluator, since both axes hold plain floats.
        FloatEvaluator evaluator = new FloatEvaluator();
        xKeyFrameHolder.setEvaluator(evaluator);
        yKeyFrameHolder.setEvaluator(evaluator);

        return holders;
    }
}

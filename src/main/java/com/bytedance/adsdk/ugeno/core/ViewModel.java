package com.bytedance.adsdk.ugeno.core;

/**
 * A template node's current look, which animations start from when their keyframes give no 0%
 * value. Translations and the border radius are in px.
 */
public class ViewModel {

    public float translateX;
    public float translateY;
    /**
     * Scale and alpha start at 1, the untouched look; the other fields start at 0.
     */
    public float scaleX = 1f;
    public float scaleY = 1f;
    public float maxWidth;
    public float maxHeight;
    public float alpha = 1f;
    public float rotation;
    public float borderRadius;
    public int backgroundColor;

    public float getTranslateX() {
        return translateX;
    }

    public float getTranslateY() {
        return translateY;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public float getMaxWidth() {
        return maxWidth;
    }

    public float getMaxHeight() {
        return maxHeight;
    }

    public float getAlpha() {
        return alpha;
    }

    public float getRotation() {
        return rotation;
    }

    public float getBorderRadius() {
        return borderRadius;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }
}

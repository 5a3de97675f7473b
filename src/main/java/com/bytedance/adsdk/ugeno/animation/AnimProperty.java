package com.bytedance.adsdk.ugeno.animation;

/**
 * The animatable properties: the template's name, the View property animated, and the kind of
 * value ("xy" pairs, "float", "color").
 */
public enum AnimProperty {
    TRANSLATE("translate", "translation", "xy"),
    SCALE("scale", "scale", "xy"),
    TRANSLATE_X("translateX", "translationX", "float"),
    TRANSLATE_Y("translateY", "translationY", "float"),
    SCALE_X("scaleX", "scaleX", "float"),
    SCALE_Y("scaleY", "scaleY", "float"),
    ALPHA("alpha", "alpha", "float"),
    ROTATION("rotation", "rotation", "float"),
    MAX_WIDTH("maxWidth", "maxWidth", "float"),
    MAX_HEIGHT("maxHeight", "maxHeight", "float"),
    BORDER_RADIUS("borderRadius", "borderRadius", "float"),
    /**
     * The only color property; its values are colors, not floats.
     */
    BACKGROUND_COLOR("backgroundColor", "backgroundColor", "color");

    public final String templateName;

    public final String propertyName;

    public final String type;

    AnimProperty(String templateName, String propertyName, String type) {
        this.templateName = templateName;
        this.propertyName = propertyName;
        this.type = type;
    }

    /**
     * Null for a name no property has.
     */
    public static AnimProperty fromName(String name) {
        for (AnimProperty property : values()) {
            if (property.templateName.equals(name)) {
                return property;
            }
        }
        return null;
    }
}

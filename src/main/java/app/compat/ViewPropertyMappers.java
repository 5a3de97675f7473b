/*
 * Static helpers register named view attributes with an Android inspector PropertyMapper and
 * return the property id the mapper assigns. Two more helpers build an uninitialized-map exception
 * and turn off status bar contrast.
 */
package app.compat;

import android.view.Window;
import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;

import java.util.function.IntFunction;

/**
 * 视图检查器属性映射及窗口相关的辅助方法
 */
public abstract class ViewPropertyMappers {
    /**
     * Each mapper takes the attribute resource id and returns the property id a companion later
     * uses to read the value, so mapping must happen before properties are read.
     */
    public static int mapAutoSizeStepGranularity(PropertyMapper mapper, int id) {
        return mapper.mapInt("autoSizeStepGranularity", id);
    }

    public static int mapButtonTint(PropertyMapper mapper, int id) {
        // Tints and tint modes are non-primitive values, so they go through mapObject rather than
        // mapInt.
        return mapper.mapObject("buttonTint", id);
    }

    public static int mapButtonTintMode(PropertyMapper mapper, int id) {
        return mapper.mapObject("buttonTintMode", id);
    }

    public static int mapCheckMarkTint(PropertyMapper mapper, int id) {
        return mapper.mapObject("checkMarkTint", id);
    }

    public static int mapBackgroundTint(PropertyMapper mapper, int id) {
        return mapper.mapObject("backgroundTint", id);
    }

    public static int mapAutoSizeTextType(PropertyMapper mapper,
                                          int id,
                                          IntFunction<String> func) {
        // func turns a stored int into the name the inspector shows for it.
        return mapper.mapIntEnum("autoSizeTextType", id, func);
    }

    public static InspectionCompanion.UninitializedPropertyMapException createUninitializedException() {
        // The exception is only built here; the caller must throw it.
        return new InspectionCompanion.UninitializedPropertyMapException();
    }

    public static void disableStatusBarContrast(Window window) {
        // Stops the system from adding a contrast scrim behind a transparent status bar.
        window.setStatusBarContrastEnforced(false);
    }

    public static int mapBackgroundTintMode(PropertyMapper mapper,
                                            int id) {
        return mapper.mapObject("backgroundTintMode", id);
    }

    public static int mapCheckMarkTintMode(PropertyMapper mapper,
                                           int id) {
        return mapper.mapObject("checkMarkTintMode", id);
    }

    public static int mapTint(PropertyMapper mapper,
                              int id) {
        return mapper.mapObject("tint", id);
    }

    public static int mapTintMode(PropertyMapper mapper,
                                  int id) {
        return mapper.mapObject("tintMode", id);
    }

    public static int mapDrawableTint(PropertyMapper mapper, int id) {
        return mapper.mapObject("drawableTint", id);
    }

    public static int mapDrawableTintMode(PropertyMapper mapper, int id) {
        return mapper.mapObject("drawableTintMode", id);
    }

    public static int mapAutoSizeMaxTextSize(PropertyMapper mapper, int id) {
        return mapper.mapInt("autoSizeMaxTextSize", id);
    }

    public static int mapAutoSizeMinTextSize(PropertyMapper mapper, int id) {
        return mapper.mapInt("autoSizeMinTextSize", id);
    }
}

// Part of the stand-in for the runtime-permission request library that IndexFragment inlines (no registry
// here serves it): list helpers, the activity behind a context, and the reading of the app's manifest.
package permission;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public final class PermissionUtils {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private PermissionUtils() {
    }

    public static boolean hasPermission(Context context, String permission) {
        return PermissionChecker.isGranted(context, permission);
    }

    public static boolean equalsPermission(String permission, String other) {
        return permission != null && permission.equals(other);
    }

    public static boolean containsPermission(Collection<String> permissions, String permission) {
        for (String item : permissions) {
            if (equalsPermission(item, permission)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAnyOf(String permission, String[] permissions) {
        return containsPermission(Arrays.asList(permissions), permission);
    }

    public static <T> ArrayList<T> asArrayList(T[] items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    /** The activity the context is or wraps, else null. */
    public static Activity findActivity(Context context) {
        Context current = context;
        while (current != null) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            current = current instanceof ContextWrapper ? ((ContextWrapper) current).getBaseContext() : null;
        }
        return null;
    }

    /** The app's own manifest entries, or null when its compiled manifest cannot be read. */
    public static ManifestInfo parseAndroidManifest(Context context) {
        ManifestInfo info = new ManifestInfo();
        try (XmlResourceParser parser = context.getAssets().openXmlResourceParser("AndroidManifest.xml")) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String name = parser.getAttributeValue(ANDROID_NS, "name");
                switch (parser.getName()) {
                    case "manifest":
                        if (!context.getPackageName().equals(parser.getAttributeValue(null, "package"))) {
                            return null;
                        }
                        break;
                    case "uses-permission":
                    case "uses-permission-sdk-23":
                        PermissionManifestInfo permission = new PermissionManifestInfo();
                        permission.name = name;
                        permission.maxSdkVersion = parser.getAttributeIntValue(ANDROID_NS, "maxSdkVersion", Integer.MAX_VALUE);
                        permission.usesPermissionFlags = parser.getAttributeIntValue(ANDROID_NS, "usesPermissionFlags", 0);
                        info.permissionList.add(permission);
                        break;
                    case "application":
                        info.applicationInfo = new ApplicationManifestInfo();
                        info.applicationInfo.name = name;
                        info.applicationInfo.requestLegacyExternalStorage =
                                parser.getAttributeBooleanValue(ANDROID_NS, "requestLegacyExternalStorage", false);
                        break;
                    case "activity":
                    case "activity-alias":
                        ActivityManifestInfo activity = new ActivityManifestInfo();
                        activity.name = name;
                        activity.supportsPictureInPicture =
                                parser.getAttributeBooleanValue(ANDROID_NS, "supportsPictureInPicture", false);
                        info.activityList.add(activity);
                        break;
                    case "service":
                        ServiceManifestInfo service = new ServiceManifestInfo();
                        service.name = name;
                        service.permission = parser.getAttributeValue(ANDROID_NS, "permission");
                        info.serviceList.add(service);
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            return null;
        }
        return info;
    }
}

// Part of the stand-in for the runtime-permission request library that IndexFragment inlines (no registry
// here serves it): the permission names it can request, and the check that the manifest declares one.
package permission;

import java.util.List;

public final class PermissionNames {
    public static final String CAMERA = "android.permission.CAMERA";
    public static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    public static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    public static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";
    public static final String READ_MEDIA_IMAGES = "android.permission.READ_MEDIA_IMAGES";
    public static final String READ_MEDIA_VIDEO = "android.permission.READ_MEDIA_VIDEO";
    public static final String READ_MEDIA_AUDIO = "android.permission.READ_MEDIA_AUDIO";
    public static final String READ_MEDIA_VISUAL_USER_SELECTED = "android.permission.READ_MEDIA_VISUAL_USER_SELECTED";
    public static final String ACCESS_MEDIA_LOCATION = "android.permission.ACCESS_MEDIA_LOCATION";
    public static final String ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";
    public static final String ACCESS_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION";
    public static final String ACCESS_BACKGROUND_LOCATION = "android.permission.ACCESS_BACKGROUND_LOCATION";
    public static final String BODY_SENSORS = "android.permission.BODY_SENSORS";
    public static final String BODY_SENSORS_BACKGROUND = "android.permission.BODY_SENSORS_BACKGROUND";
    public static final String BLUETOOTH_SCAN = "android.permission.BLUETOOTH_SCAN";
    public static final String BLUETOOTH_CONNECT = "android.permission.BLUETOOTH_CONNECT";
    public static final String BLUETOOTH_ADVERTISE = "android.permission.BLUETOOTH_ADVERTISE";
    public static final String NEARBY_WIFI_DEVICES = "android.permission.NEARBY_WIFI_DEVICES";
    public static final String READ_PHONE_STATE = "android.permission.READ_PHONE_STATE";
    public static final String READ_PHONE_NUMBERS = "android.permission.READ_PHONE_NUMBERS";
    /** Special: the user allows it in system settings. */
    public static final String PICTURE_IN_PICTURE = "android.permission.PICTURE_IN_PICTURE";
    /** Special: the user enables the app's notification listener in system settings. */
    public static final String BIND_NOTIFICATION_LISTENER_SERVICE = "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE";

    private PermissionNames() {
    }

    /**
     * Throws when the manifest has no uses-permission for the permission, or declares it with a
     * maxSdkVersion below the one needed.
     */
    public static void checkManifestPermission(List<PermissionManifestInfo> permissionList, String permission,
                                               int maxSdkVersion) {
        for (PermissionManifestInfo info : permissionList) {
            if (!PermissionUtils.equalsPermission(info.name, permission)) {
                continue;
            }
            if (info.maxSdkVersion < maxSdkVersion) {
                throw new IllegalArgumentException("The AndroidManifest.xml declares <uses-permission android:name=\""
                        + permission + "\" android:maxSdkVersion=\"" + info.maxSdkVersion
                        + "\" />, but the request needs a maxSdkVersion of at least " + maxSdkVersion);
            }
            return;
        }
        throw new IllegalStateException("Please register <uses-permission android:name=\"" + permission
                + "\" /> in the AndroidManifest.xml file");
    }
}

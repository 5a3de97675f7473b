// Part of the stand-in for the runtime-permission request library that IndexFragment inlines (no registry
// here serves it): for each permission the Android version that brought it, what older devices ask for
// instead, its group, and which permissions are special, background or not declared in the manifest.
package permission;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static permission.PermissionNames.*;

public final class PermissionConstants {
    /** Runtime permissions started with Android 6.0; below it every other permission is granted at install. */
    private static final int RUNTIME_PERMISSIONS_SDK = 23;

    private static final Map<String, Integer> INTRODUCED = new HashMap<>();

    public static final Map<String, String[]> oldPermissionsMap = new HashMap<>();
    public static final Map<String, PermissionGroup> permissionGroupMap = new HashMap<>();
    public static final Map<PermissionGroup, List<String>> groupPermissionsMap = new EnumMap<>(PermissionGroup.class);
    /** Granted by the user in system settings rather than in a permission prompt. */
    public static final List<String> specialPermissions = Collections.unmodifiableList(Arrays.asList(
            MANAGE_EXTERNAL_STORAGE, BIND_NOTIFICATION_LISTENER_SERVICE, PICTURE_IN_PICTURE));
    /** Asked for on their own, after the foreground permissions of their group. */
    public static final List<String> backgroundPermissions = Collections.unmodifiableList(Arrays.asList(
            ACCESS_BACKGROUND_LOCATION, BODY_SENSORS_BACKGROUND));
    /** Not declared with uses-permission in the manifest. */
    public static final List<String> virtualPermissions = Collections.unmodifiableList(Arrays.asList(
            PICTURE_IN_PICTURE, BIND_NOTIFICATION_LISTENER_SERVICE));

    static {
        INTRODUCED.put(BIND_NOTIFICATION_LISTENER_SERVICE, 18);
        INTRODUCED.put(READ_PHONE_NUMBERS, 26);
        INTRODUCED.put(PICTURE_IN_PICTURE, 26);
        INTRODUCED.put(ACCESS_BACKGROUND_LOCATION, 29);
        INTRODUCED.put(ACCESS_MEDIA_LOCATION, 29);
        INTRODUCED.put(MANAGE_EXTERNAL_STORAGE, 30);
        INTRODUCED.put(BLUETOOTH_SCAN, 31);
        INTRODUCED.put(BLUETOOTH_CONNECT, 31);
        INTRODUCED.put(BLUETOOTH_ADVERTISE, 31);
        INTRODUCED.put(READ_MEDIA_IMAGES, 33);
        INTRODUCED.put(READ_MEDIA_VIDEO, 33);
        INTRODUCED.put(READ_MEDIA_AUDIO, 33);
        INTRODUCED.put(BODY_SENSORS_BACKGROUND, 33);
        INTRODUCED.put(NEARBY_WIFI_DEVICES, 33);
        INTRODUCED.put(READ_MEDIA_VISUAL_USER_SELECTED, 34);

        String[] readStorage = {READ_EXTERNAL_STORAGE};
        oldPermissionsMap.put(READ_MEDIA_IMAGES, readStorage);
        oldPermissionsMap.put(READ_MEDIA_VIDEO, readStorage);
        oldPermissionsMap.put(READ_MEDIA_AUDIO, readStorage);
        oldPermissionsMap.put(MANAGE_EXTERNAL_STORAGE, new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE});
        oldPermissionsMap.put(ACCESS_BACKGROUND_LOCATION, new String[]{ACCESS_FINE_LOCATION});
        oldPermissionsMap.put(BODY_SENSORS_BACKGROUND, new String[]{BODY_SENSORS});
        oldPermissionsMap.put(NEARBY_WIFI_DEVICES, new String[]{ACCESS_FINE_LOCATION});
        oldPermissionsMap.put(BLUETOOTH_SCAN, new String[]{ACCESS_FINE_LOCATION});
        oldPermissionsMap.put(READ_PHONE_NUMBERS, new String[]{READ_PHONE_STATE});

        group(PermissionGroup.LOCATION, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, ACCESS_BACKGROUND_LOCATION);
        group(PermissionGroup.STORAGE, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        group(PermissionGroup.MEDIA_VISUAL, READ_MEDIA_IMAGES, READ_MEDIA_VIDEO, READ_MEDIA_VISUAL_USER_SELECTED);
        group(PermissionGroup.SENSORS, BODY_SENSORS, BODY_SENSORS_BACKGROUND);
        group(PermissionGroup.NEARBY_DEVICES, BLUETOOTH_SCAN, BLUETOOTH_CONNECT, BLUETOOTH_ADVERTISE, NEARBY_WIFI_DEVICES);
        group(PermissionGroup.PHONE, READ_PHONE_STATE, READ_PHONE_NUMBERS);
    }

    private PermissionConstants() {
    }

    public static int getIntroducedSdkVersion(String permission) {
        Integer sdk = INTRODUCED.get(permission);
        return sdk != null ? sdk : RUNTIME_PERMISSIONS_SDK;
    }

    private static void group(PermissionGroup group, String... permissions) {
        groupPermissionsMap.put(group, Collections.unmodifiableList(Arrays.asList(permissions)));
        for (String permission : permissions) {
            permissionGroupMap.put(permission, group);
        }
    }
}

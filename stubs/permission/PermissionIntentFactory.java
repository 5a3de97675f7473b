// Part of the stand-in for the runtime-permission request library that IndexFragment inlines (no registry
// here serves it): the settings screen where the user can grant permissions. A single special permission
// gets its own screen; anything else (or a screen the device lacks) gets the app's details screen.
package permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.List;

public final class PermissionIntentFactory {
    private PermissionIntentFactory() {
    }

    public static Intent createPermissionIntent(Context context, List<String> permissions) {
        Intent intent = null;
        if (permissions != null && permissions.size() == 1) {
            intent = specialIntent(context, permissions.get(0));
        }
        if (intent == null || intent.resolveActivity(context.getPackageManager()) == null) {
            intent = appDetailsIntent(context);
        }
        return intent;
    }

    static Intent appDetailsIntent(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri(context));
    }

    private static Intent specialIntent(Context context, String permission) {
        if (Build.VERSION.SDK_INT < PermissionConstants.getIntroducedSdkVersion(permission)) {
            return null;
        }
        switch (permission) {
            case PermissionNames.MANAGE_EXTERNAL_STORAGE:
                return new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, packageUri(context));
            case PermissionNames.BIND_NOTIFICATION_LISTENER_SERVICE:
                return new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            case PermissionNames.PICTURE_IN_PICTURE:
                return new Intent("android.settings.PICTURE_IN_PICTURE_SETTINGS", packageUri(context));
            default:
                return null;
        }
    }

    private static Uri packageUri(Context context) {
        return Uri.fromParts("package", context.getPackageName(), null);
    }
}

// Part of the stand-in for the runtime-permission request library that IndexFragment inlines (no registry
// here serves it): the hooks a request's results pass through on their way to the callback.
package permission;

import android.app.Activity;

import java.util.List;

public interface PermissionInterceptor {
    default void grantedPermissionRequest(Activity activity, List<String> allPermissions,
                                          List<String> grantedPermissions, boolean allGranted,
                                          PermissionCallback callback) {
        callback.onGranted(grantedPermissions, allGranted);
    }

    default void deniedPermissionRequest(Activity activity, List<String> allPermissions,
                                         List<String> deniedPermissions, boolean doNotAskAgain,
                                         PermissionCallback callback) {
        callback.onDenied(deniedPermissions, doNotAskAgain);
    }

    /** Hands a result that needed no prompt straight to the callback. */
    static void deliverResult(List<String> permissions, boolean allGranted, PermissionCallback callback) {
        if (allGranted) {
            callback.onGranted(permissions, true);
        } else {
            callback.onDenied(permissions, false);
        }
    }
}

// Part of the stand-in for the runtime-permission request library that IndexFragment inlines (no registry
// here serves it): the grant check the screens use, and the process-wide interceptor and debug flag.
package permission;

import android.content.Context;

public final class PermissionChecker {
    /** Set once by the first request and shared by later ones. */
    public static PermissionInterceptor interceptor;
    /** Whether the app is debuggable; null until the first request reads it. */
    public static Boolean debugMode;

    private PermissionChecker() {
    }

    public static boolean isGranted(Context context, String permission) {
        return PermissionApi.delegate.isGrantedPermission(context, permission);
    }

    public static boolean hasPermission(Context context, String permission) {
        return isGranted(context, permission);
    }
}

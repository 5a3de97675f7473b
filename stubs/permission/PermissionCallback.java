// Part of the stand-in for the runtime-permission request library that IndexFragment inlines (no registry
// here serves it): the result of a request. It names no type in the app, so this name is the stand-in's.
package permission;

import java.util.List;

public interface PermissionCallback {
    /** allGranted tells whether these are all the permissions asked for. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** doNotAskAgain: Android will not prompt for some of them again; only settings can grant them. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}

// Part of the stand-in for the runtime-permission request library that IndexFragment inlines (no registry
// here serves it): starts a settings screen, falling back to the app's details screen when the device
// has no activity for the intent.
package permission;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class ActivityLauncher {
    private ActivityLauncher() {
    }

    public static void startActivity(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent details = PermissionIntentFactory.appDetailsIntent(context);
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
                details.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(details);
            } catch (ActivityNotFoundException again) {
                Log.w("ActivityLauncher", "no settings screen for " + intent, again);
            }
        }
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            try {
                activity.startActivityForResult(PermissionIntentFactory.appDetailsIntent(activity), requestCode);
            } catch (ActivityNotFoundException again) {
                Log.w("ActivityLauncher", "no settings screen for " + intent, again);
            }
        }
    }
}

// Part of the stand-in for the runtime-permission request library that IndexFragment inlines (no registry
// here serves it): whether permissions are granted, asked of Android itself (checkSelfPermission, and the
// settings-backed checks of the special permissions).
package permission;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Process;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import java.util.List;

public final class PermissionApi {
    public static final PermissionApi delegate = new PermissionApi();

    private PermissionApi() {
    }

    public static boolean isGrantedPermissions(Context context, List<String> permissions) {
        for (String permission : permissions) {
            if (!delegate.isGrantedPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * On a device older than the permission, it counts as granted when the older permissions that
     * stand for it are (or, with none, as nothing to grant).
     */
    public boolean isGrantedPermission(Context context, String permission) {
        if (Build.VERSION.SDK_INT < PermissionConstants.getIntroducedSdkVersion(permission)) {
            String[] oldPermissions = PermissionConstants.oldPermissionsMap.get(permission);
            if (oldPermissions == null) {
                return true;
            }
            for (String oldPermission : oldPermissions) {
                if (!isGrantedPermission(context, oldPermission)) {
                    return false;
                }
            }
            return true;
        }
        switch (permission) {
            case PermissionNames.MANAGE_EXTERNAL_STORAGE:
                return Environment.isExternalStorageManager();
            case PermissionNames.BIND_NOTIFICATION_LISTENER_SERVICE:
                return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
            case PermissionNames.PICTURE_IN_PICTURE:
                AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                return appOps != null && appOps.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                        Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
            default:
                return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /** A refused prompt permission whose prompt Android will no longer show. */
    boolean isDoNotAskAgain(Activity activity, String permission) {
        if (PermissionConstants.specialPermissions.contains(permission) || isGrantedPermission(activity, permission)) {
            return false;
        }
        if (Build.VERSION.SDK_INT < PermissionConstants.getIntroducedSdkVersion(permission)) {
            String[] oldPermissions = PermissionConstants.oldPermissionsMap.get(permission);
            if (oldPermissions == null) {
                return false;
            }
            for (String oldPermission : oldPermissions) {
                if (isDoNotAskAgain(activity, oldPermission)) {
                    return true;
                }
            }
            return false;
        }
        return !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}

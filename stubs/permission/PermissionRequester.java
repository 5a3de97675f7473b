// Part of the stand-in for the runtime-permission request library that IndexFragment inlines (no registry
// here serves it): asks Android for permissions through the activity's ActivityResultRegistry, one
// permission group per prompt (RequestMultiplePermissions) and one settings screen per special
// permission (StartActivityForResult), then reports what is granted and denied.
package permission;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class PermissionRequester {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();
    private static final PermissionInterceptor PASS_THROUGH = new PermissionInterceptor() {
    };

    private final Activity activity;
    private final List<String> permissions;
    private PermissionInterceptor interceptor;
    private PermissionCallback callback;

    public PermissionRequester(Activity activity, List<String> permissions) {
        this.activity = activity;
        this.permissions = new ArrayList<>(permissions);
    }

    public Activity getActivity() {
        return activity;
    }

    public void setOnPermissionInterceptor(PermissionInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    public void setOnPermissionCallback(PermissionCallback callback) {
        this.callback = callback;
    }

    /** Opens the settings screen of each special permission not yet granted, in turn, then runs next. */
    public static void startSpecialRequest(Activity activity, List<String> permissions, Runnable next) {
        requestSpecial(activity, new ArrayList<>(permissions), 0, next);
    }

    /** Shows one system prompt per group of permissions not yet granted, in turn, then runs next. */
    public static void startDangerousRequest(Activity activity, List<List<String>> groups, Runnable next) {
        requestGroup(activity, new ArrayList<>(groups), 0, next);
    }

    private static void requestSpecial(Activity activity, List<String> permissions, int index, Runnable next) {
        if (index >= permissions.size()) {
            next.run();
            return;
        }
        String permission = permissions.get(index);
        if (Build.VERSION.SDK_INT < PermissionConstants.getIntroducedSdkVersion(permission)
                || PermissionApi.delegate.isGrantedPermission(activity, permission)) {
            requestSpecial(activity, permissions, index + 1, next);
            return;
        }
        Intent intent = PermissionIntentFactory.createPermissionIntent(activity,
                Collections.singletonList(permission));
        if (!launch(activity, new ActivityResultContracts.StartActivityForResult(), intent,
                () -> requestSpecial(activity, permissions, index + 1, next))) {
            ActivityLauncher.startActivity(activity, intent);
            requestSpecial(activity, permissions, index + 1, next);
        }
    }

    private static void requestGroup(Activity activity, List<List<String>> groups, int index, Runnable next) {
        if (index >= groups.size()) {
            next.run();
            return;
        }
        List<String> ask = new ArrayList<>();
        for (String permission : groups.get(index)) {
            if (Build.VERSION.SDK_INT >= PermissionConstants.getIntroducedSdkVersion(permission)
                    && !PermissionApi.delegate.isGrantedPermission(activity, permission)) {
                ask.add(permission);
            }
        }
        Runnable following = () -> requestGroup(activity, groups, index + 1, next);
        if (ask.isEmpty() || !launch(activity, new ActivityResultContracts.RequestMultiplePermissions(),
                ask.toArray(new String[0]), following)) {
            following.run();
        }
    }

    /**
     * Launches the contract through the activity's result registry and runs then when the result is
     * back; false when the activity has no registry (it is not a ComponentActivity).
     */
    private static <I, O> boolean launch(Activity activity, ActivityResultContract<I, O> contract, I input,
                                         Runnable then) {
        if (!(activity instanceof ComponentActivity)) {
            return false;
        }
        ActivityResultRegistry registry = ((ComponentActivity) activity).getActivityResultRegistry();
        List<ActivityResultLauncher<I>> holder = new ArrayList<>(1);
        holder.add(registry.register("permission-request-" + NEXT_KEY.incrementAndGet(), contract, result -> {
            holder.get(0).unregister();
            then.run();
        }));
        holder.get(0).launch(input);
        return true;
    }

    /** Reports the requested permissions, as Android now grants them, through the interceptor. */
    void finish() {
        if (callback == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            (PermissionApi.delegate.isGrantedPermission(activity, permission) ? granted : denied).add(permission);
        }
        PermissionInterceptor hooks = interceptor != null ? interceptor : PASS_THROUGH;
        if (denied.isEmpty()) {
            hooks.grantedPermissionRequest(activity, permissions, granted, true, callback);
            return;
        }
        if (!granted.isEmpty()) {
            hooks.grantedPermissionRequest(activity, permissions, granted, false, callback);
        }
        boolean doNotAskAgain = false;
        for (String permission : denied) {
            doNotAskAgain |= PermissionApi.delegate.isDoNotAskAgain(activity, permission);
        }
        hooks.deniedPermissionRequest(activity, permissions, denied, doNotAskAgain, callback);
    }
}

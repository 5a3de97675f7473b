/*
 * Handles PermissionDialog's buttons. Index 0 dismisses; any other index opens a permission screen
 * for the dialog's single permission and then dismisses.
 */
package app.dialog;

import permission.ActivityLauncher;
import permission.PermissionIntentFactory;
import permission.PermissionUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

public final class PermissionShareClickListener implements View.OnClickListener {
    public final int index;
    public final PermissionDialog dialog;

    public PermissionShareClickListener(PermissionDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;

    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                this.dialog.dismiss();
                break;
            default:
                // PermissionIntentFactory is given a one-element list built from the dialog's
                // permission.
                String[] temp = new String[1];
                temp[0] = this.dialog.permission;
                ArrayList ls = PermissionUtils.asArrayList(temp);
                Activity isActivity = PermissionUtils.findActivity(this.dialog.activity);
                // With an Activity found, the screen is started for a result with request code
                // 1025; otherwise a plain start is used.
                if (isActivity != null) {
                    ActivityLauncher.startActivityForResult(isActivity, PermissionIntentFactory.createPermissionIntent(isActivity, ls), 1025);
                } else {
                    Intent intent = PermissionIntentFactory.createPermissionIntent(this.dialog.activity, ls);
                    // A start from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, so the
                    // flag is added when activity is null.
                    if (this.dialog.activity == null) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }

                    ActivityLauncher.startActivity((Context) this.dialog.activity, intent);
                }

                this.dialog.dismiss();
        }
    }

}

/*
 * Dialog at 80% of screen width that explains a permission. Cancel dismisses it, and confirm hands
 * permission and activity to PermissionShareClickListener, which opens a permission screen.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.soldemex.kdcxzs.R;

public final class PermissionDialog extends BaseDialog {
    public String permissionMessage;
    public String permission;
    public Activity activity;
    public TextView messageView;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_base;
    }

    @Override
    public final float getWidthRatio() {
        return 0.8f;
    }

    @Override
    public final void initViews() {
        messageView = (TextView)this.findViewById(R.id.message);
        this.findViewById(R.id.btn_cancel).setOnClickListener(new PermissionShareClickListener(this, 0));
        this.findViewById(R.id.btn_confirm).setOnClickListener(new PermissionShareClickListener(this, 1));
        // The message is applied only here, so setPermissionMessage must be called before the
        // dialog is created; a later call changes the field but not the shown text.
        if (this.permissionMessage != null) {
           this.messageView.setText(this.permissionMessage);
        }

    }

    public void setPermissionMessage(String permissionMessage) {
        this.permissionMessage = permissionMessage;
    }

    public PermissionDialog(Context context) {
        super(context);
    }
}

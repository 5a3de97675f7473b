/*
 * Tip dialog pinned to the top of the screen at full screen width, showing permissionMessage in
 * view_no_network_tip_layout. It does not extend BaseDialog, so activity and the message must be
 * set before show. onCreate reads the display metrics from activity and sets the text, and
 * onAttachedToWindow uses those metrics.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.soldemex.kdcxzs.R;

public final class PermissionMessageDialog extends Dialog {
    public DisplayMetrics displayMetrics;
    public String permissionMessage;
    public Activity activity;

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = this.getWindow();
        window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams p = window.getAttributes();
        // Shifts the window 50 pixels up from its top-gravity position; FLAG_LAYOUT_NO_LIMITS
        // below lets it extend past the screen edge.
        p.y = -50;
        p.width = this.displayMetrics.widthPixels;
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.setAttributes(p);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.view_no_network_tip_layout);
        this.displayMetrics = this.activity.getResources().getDisplayMetrics();
        TextView tv_m = (TextView)this.findViewById(R.id.tv_message);
        tv_m.setText(this.permissionMessage);

    }

    public void setPermissionMessage(String permissionMessage) {
        this.permissionMessage = permissionMessage;
    }

    public PermissionMessageDialog(Context context, int theme) {
        super(context, theme);
    }
}

/*
 * Dialog at 80% of screen width showing the activity_main_password layout, whose btn_finish button
 * is wired to ClipboardDialogClickListener with index 2.
 */
package app.dialog;

import android.content.Context;
import android.widget.Button;

import com.soldemex.kdcxzs.R;

public final class DismissibleDialog extends BaseDialog {
    /**
     * Only stored by setOnDissmissListener; nothing in this class calls it.
     */
    public DismissListener dismissListener;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_main_password;
    }

    @Override
    public final float getWidthRatio() {
        return 0.8f;
    }

    public void setOnDissmissListener(DismissListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public final void initViews() {
        // 设置监听器
        Button btn_finish = (Button)this.findViewById(R.id.btn_finish);
        btn_finish.setOnClickListener(new ClipboardDialogClickListener(this, 2));
    }

    public DismissibleDialog(Context context) {
        super(context);
    }
}

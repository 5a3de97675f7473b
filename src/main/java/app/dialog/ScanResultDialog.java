/*
 * Dialog at 80% of screen width showing a result text in tv_danhao. Its close icon and
 * online_customer_btn are wired to ConfirmDialogClickListener as indices 0 and 1.
 */
package app.dialog;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldemex.kdcxzs.R;

public final class ScanResultDialog extends BaseDialog {
    public ImageView closeButton;
    public TextView resultText;
    /**
     * Set through setOnScanResultListener; this class only stores it.
     */
    public ActionCallback scanListener;
    public Button confirmButton;

    @Override
    public final int getLayoutResId() {
        return R.layout.dialog_custom_layout;
    }

    @Override
    public final float getWidthRatio() {
        return 0.8f;
    }

    public void setOnScanResultListener(ActionCallback listener) {
        this.scanListener = listener;
    }

    /**
     * resultText exists only after initViews, so call this after onCreate has run.
     */
    public void setTv_danhao(String str) {
        this.resultText.setText(str);
    }

    @Override
    public final void initViews() {
        // 设置监听器
        this.confirmButton = (Button)this.findViewById(R.id.online_customer_btn);
        this.closeButton = (ImageView)this.findViewById(R.id.close_button);
        this.resultText = (TextView)this.findViewById(R.id.tv_danhao);
        this.closeButton.setOnClickListener(new ConfirmDialogClickListener(this, 0));
        this.confirmButton.setOnClickListener(new ConfirmDialogClickListener(this, 1));
    }

    public ScanResultDialog(Context context) {
        super(context);
    }
}

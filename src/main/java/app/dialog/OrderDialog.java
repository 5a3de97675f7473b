/*
 * Dialog at 80% of screen width that shows a text in tv_danhao. Both its close icon and its
 * online_customer_btn button only dismiss it, through HideClickListener.
 */
package app.dialog;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldemex.kdcxzs.R;

public final class OrderDialog extends BaseDialog {
    public ImageView closeButton;
    public TextView orderNumberText;
    public Button confirmButton;

    @Override
    public final int getLayoutResId() {
        return R.layout.dialog_custom_layout3;
    }

    @Override
    public final float getWidthRatio() {
        return 0.8f;
    }

    /**
     * orderNumberText is found in initViews, so this works only after the dialog's onCreate has
     * run, for example after show.
     */
    public void setTv_danhao(String str) {
        this.orderNumberText.setText(str);
    }

    @Override
    public final void initViews() {

        // 设置监听器
        this.confirmButton = (Button)this.findViewById(R.id.online_customer_btn);
        this.closeButton = (ImageView)this.findViewById(R.id.close_button);
        this.orderNumberText = (TextView)this.findViewById(R.id.tv_danhao);
        this.closeButton.setOnClickListener(new HideClickListener(this, 0));
        this.confirmButton.setOnClickListener(new HideClickListener(this, 1));

    }

    public OrderDialog(Context context) {
        super(context);
    }
}

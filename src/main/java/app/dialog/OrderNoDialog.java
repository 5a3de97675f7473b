/*
 * Dialog at 80% of screen width using dialog_custom_layout5 to show a text in tv_danhao. Its close
 * icon and online_customer_btn both dismiss it through CloseClickListener.
 */
package app.dialog;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldemex.kdcxzs.R;

public final class OrderNoDialog extends BaseDialog {
    public ImageView closeButton;
    public TextView orderNumberText;
    public Button confirmButton;

    @Override
    public final int getLayoutResId() {
        return R.layout.dialog_custom_layout5;
    }

    @Override
    public final float getWidthRatio() {
        return 0.8f;
    }

    /**
     * Works only once initViews has assigned orderNumberText, that is after onCreate, which show
     * triggers.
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
        this.closeButton.setOnClickListener(new CloseClickListener(this, 0));
        this.confirmButton.setOnClickListener(new CloseClickListener(this, 1));
    }

    public OrderNoDialog(Context context) {
        super(context);
    }
}

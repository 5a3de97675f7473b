/*
 * Full-width dialog that hosts a feed ad. initViews registers AdLayoutListener with index 0 on the
 * decor view; on the first layout pass that listener builds feedAdManager from activity and
 * adContainer and loads the ad. The root layout and close icon are wired to
 * ClipboardDialogClickListener with indices 0 and 1.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.valsazo.http.ad.NewGroMoreFeedAdManager;
import com.soldemex.kdcxzs.R;

public final class FunctionGuideDialog extends BaseDialog {
    public FrameLayout adContainer;
    public GuideDialogListener guideListener;
    public NewGroMoreFeedAdManager feedAdManager;
    /**
     * Must be set before the first layout pass; if it is still null then, AdLayoutListener only
     * logs an error and no ad is loaded.
     */
    public FragmentActivity activity;
    public ImageView closeButton;
    public TextView titleText;
    public RelativeLayout rootLayout;

    @Override
    public final int getLayoutResId() {
        return R.layout.dialog_custom_layout2;
    }

    @Override
    public final float getWidthRatio() {
        return 1f;
    }

    public void setOnGuideDialogListener(GuideDialogListener listener) {
        this.guideListener = listener;
    }

    /**
     * titleText is looked up in initViews, so call this only after onCreate has run.
     */
    public void setTv_danhao(String str) {
        this.titleText.setText(str);
    }

    @Override
    public final void initViews() {

        // 初始化广告容器
        adContainer = (FrameLayout)this.findViewById(R.id.ad_container);
        this.titleText = (TextView)this.findViewById(R.id.tv_title);
        // 设置监听器
        //放在需要广告的地方（如 Dialog、Activity 等）
        // 获取 Dialog 的根视图
        View container =  getWindow().getDecorView();
        // 等待视图绘制并获取宽高
        container.getViewTreeObserver().addOnGlobalLayoutListener(new AdLayoutListener(this, container, 0));

        this.adContainer = (FrameLayout)this.findViewById(R.id.ad_container);
        this.rootLayout = (RelativeLayout)this.findViewById(R.id.root_layout);
        this.closeButton = (ImageView)this.findViewById(R.id.iv_close);
        this.rootLayout.setOnClickListener(new ClipboardDialogClickListener(this, 0));
        this.closeButton.setOnClickListener(new ClipboardDialogClickListener(this, 1));

    }

    public FunctionGuideDialog(Context context) {
        super(context);
    }
}

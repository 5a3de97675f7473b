/*
 * Full-width feed-ad dialog that works like FunctionGuideDialog. It differs in using the
 * dialog_custom_layout4 layout, having no title text, registering AdLayoutListener with index 1,
 * and wiring AdPopupClickListener indices 0 and 1 to the root layout and close icon. On the first
 * layout pass the listener creates feedAdManager for adContainer using activity and loads the ad.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.valsazo.http.ad.NewGroMoreFeedAdManager;
import com.soldemex.kdcxzs.R;

public final class GuideDialog extends BaseDialog {
    public FrameLayout adContainer;
    /**
     * Stored by setOnGuideDialogListener; not called within this class.
     */
    public GuideDialogCallback guideListener;
    public NewGroMoreFeedAdManager feedAdManager;
    /**
     * Read by AdLayoutListener on the first layout pass; if it is null at that point, no ad
     * manager is created.
     */
    public FragmentActivity activity;
    public ImageView closeButton;
    public RelativeLayout rootLayout;

    @Override
    public final int getLayoutResId() {
        return R.layout.dialog_custom_layout4;
    }

    @Override
    public final float getWidthRatio() {
        return 1f;
    }

    public void setOnGuideDialogListener(GuideDialogCallback listener) {
        this.guideListener = listener;
    }

    @Override
    public final void initViews() {

        // 初始化广告容器
        this.adContainer = (FrameLayout)this.findViewById(R.id.ad_container);
        // 设置监听器

        //放在需要广告的地方（如 Dialog、Activity 等）
        // 获取 Dialog 的根视图
        View container =  getWindow().getDecorView();
        // 等待视图绘制并获取宽高
        container.getViewTreeObserver().addOnGlobalLayoutListener(new AdLayoutListener(this, container, 1));

        this.adContainer = (FrameLayout)this.findViewById(R.id.ad_container);
        this.rootLayout = (RelativeLayout)this.findViewById(R.id.root_layout);
        this.closeButton = (ImageView)this.findViewById(R.id.iv_close);
        this.rootLayout.setOnClickListener(new AdPopupClickListener(this, 0));
        this.closeButton.setOnClickListener(new AdPopupClickListener(this, 1));

    }

    public GuideDialog(Context context) {
        super(context);
    }
}

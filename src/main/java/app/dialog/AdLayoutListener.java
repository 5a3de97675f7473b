/*
 * Runs once after a dialog's first layout pass to start loading a feed ad into that dialog's ad
 * container. It then hands off to DialogHeightListener, which re-applies the window height when
 * the ad arrives. The index picks the dialog type: 0 is FunctionGuideDialog, 1 is GuideDialog, and
 * any other value is PrivacyAgreementDialog, so the dialog passed in must be of that type or the
 * cast fails. Each branch removes itself from the observer, builds a NewGroMoreFeedAdManager,
 * passes it the container size, calls loadAd, and registers a DialogHeightListener with the
 * matching index on the container.
 */
package app.dialog;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;

import com.valsazo.http.ad.NewGroMoreFeedAdManager;

public final class AdLayoutListener implements OnGlobalLayoutListener {
    public final BaseDialog dialog;
    public final View view;
    /**
     * Selects the branch in onGlobalLayout; it must agree with the concrete class of dialog.
     */
    public final int index;

    public AdLayoutListener(BaseDialog dialog, View view, int index) {
        this.index = index;
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.index) {
            case 0:
                // Removed before any other work so this listener acts on a single layout pass;
                // otherwise every later pass would build another ad manager and load another ad.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // 获取 Dialog 的宽度
                int dialogWidth = this.view.getWidth();
                Log.d("FunctionGuideDialog", "Dialog宽度: " + dialogWidth);

                // 加载信息流广告

                FunctionGuideDialog dialog = ((FunctionGuideDialog) this.dialog);

                // 1. 检查是否使用的是 Activity 的 Context
                if (dialog.activity != null) {
                    // 2. 重新初始化信息流广告管理器，确保使用的是 Activity 上下文
                    dialog.feedAdManager = new NewGroMoreFeedAdManager(dialog.activity, "103494983", dialog.adContainer, 17);

                    // 获取 FrameLayout 的实际尺寸
                    int spaceWidth = dialog.adContainer.getWidth();
                    // The height is fixed at 350 for this dialog. The width is the container's
                    // measured width, which is only known because a layout pass has already run.
                    int spaceHeight = 350;

                    // 传递广告的宽高给管理器
                    dialog.feedAdManager.setFeedAdWidth(spaceWidth, spaceHeight);
                    // 开始加载信息流广告
                    dialog.feedAdManager.loadAd();
                    // 4、监听广告容器布局变化
                    ViewTreeObserver observer = dialog.adContainer.getViewTreeObserver();
                    // Index 0 routes DialogHeightListener to FunctionGuideDialog, where it waits
                    // until the container reports a height above zero.
                    OnGlobalLayoutListener listener = new DialogHeightListener(dialog, 0);
                    observer.addOnGlobalLayoutListener(listener);
                } else {
                    // 提示错误，当前 Context 不是 Activity
                    Log.e("FunctionGuideDialog", "必须使用 Activity 的 Context");
                }

                break;
            case 1:
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // 获取 Dialog 的宽度
                int dialogWidth1 = this.view.getWidth();
                Log.d("FunctionGuideDialog", "Dialog宽度: " + dialogWidth1);

                // 加载信息流广告

                GuideDialog dialog1 = ((GuideDialog) this.dialog);

                // 1. 检查是否使用的是 Activity 的 Context
                if (dialog1.activity != null) {
                    // 2. 重新初始化信息流广告管理器，确保使用的是 Activity 上下文
                    dialog1.feedAdManager = new NewGroMoreFeedAdManager(dialog1.activity, "103494983", dialog1.adContainer, 3);

                    // 获取 FrameLayout 的实际尺寸
                    int spaceWidth1 = dialog1.adContainer.getWidth();
                    // Same fixed 350 height as the FunctionGuideDialog branch; only the dialog
                    // type and the final int argument to the manager (3 instead of 17) differ.
                    int spaceHeight1 = 350;

                    // 传递广告的宽高给管理器
                    dialog1.feedAdManager.setFeedAdWidth(spaceWidth1, spaceHeight1);
                    // 开始加载信息流广告
                    dialog1.feedAdManager.loadAd();
                    // 4、监听广告容器布局变化
                    ViewTreeObserver observer = dialog1.adContainer.getViewTreeObserver();
                    // Index 1 routes DialogHeightListener to GuideDialog.
                    OnGlobalLayoutListener listener = new DialogHeightListener(dialog1, 1);
                    observer.addOnGlobalLayoutListener(listener);
                } else {
                    // 提示错误，当前 Context 不是 Activity
                    Log.e("FunctionGuideDialog", "必须使用 Activity 的 Context");
                }

                break;
            // Reached for index 2 and any other value. Unlike the first two branches, it needs the
            // dialog's context to be an Activity rather than a separate activity field.
            default:
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // 获取 Dialog 的宽度
                int dialogWidth2 = this.view.getWidth();
                Log.d("FunctionGuideDialog", "Dialog宽度: " + dialogWidth2);

                // 加载信息流广告

                PrivacyAgreementDialog dialog2 = ((PrivacyAgreementDialog) this.dialog);

                // 1. 检查是否使用的是 Activity 的 Context
                if (dialog2.context instanceof Activity) {
                    // 2. 重新初始化信息流广告管理器，确保使用的是 Activity 上下文
                    dialog2.feedAdManager = new NewGroMoreFeedAdManager((Activity) dialog2.context, "103494983", dialog2.adContainer, 8);

                    // 获取 FrameLayout 的实际尺寸
                    int spaceWidth2 = dialog2.adContainer.getWidth();
                    // Here the height is the container's measured height at this layout pass, not
                    // a fixed 350.
                    int spaceHeight2 = dialog2.adContainer.getHeight();

                    // 传递广告的宽高给管理器
                    dialog2.feedAdManager.setFeedAdWidth(spaceWidth2, spaceHeight2);
                    // 开始加载信息流广告
                    dialog2.feedAdManager.loadAd();
                    // 4、监听广告容器布局变化
                    ViewTreeObserver observer = dialog2.adContainer.getViewTreeObserver();
                    // Index 2 matches PrivacyAgreementDialog.
                    OnGlobalLayoutListener listener = new DialogHeightListener(dialog2, 2);
                    observer.addOnGlobalLayoutListener(listener);
                } else {
                    // 提示错误，当前 Context 不是 Activity
                    Log.e("FunctionGuideDialog", "必须使用 Activity 的 Context");
                }

                break;
        }

    }

}

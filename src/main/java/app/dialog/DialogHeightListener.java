/*
 * Global-layout callback whose index picks one of five branches. Indices 0, 1 and 2 belong to
 * FunctionGuideDialog, GuideDialog and PrivacyAgreementDialog, which AdLayoutListener registers on
 * the ad container: once the container has a height above zero, the window height is reset to wrap
 * content and the listener removes itself. Index 3 (FeedMediaHolder) and any other value
 * (BannerMediaHolder) bind a native ad's media view once that view is visible, then remove the
 * listener. Until its condition holds, each branch leaves the listener registered, so it re-checks
 * on every later layout pass.
 */
package app.dialog;

import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.Window;
import android.view.WindowManager;

import com.qq.e.ads.cfg.VideoOption;

import feed.BannerMediaHolder;
import feed.FeedMediaHolder;

public final class DialogHeightListener implements OnGlobalLayoutListener {
    public final int index;
    /**
     * Cast in each branch to the type its index requires; a mismatch throws ClassCastException.
     */
    public final Object target;

    public DialogHeightListener(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {

        switch (this.index) {
            case 0:
                FunctionGuideDialog dialog = (FunctionGuideDialog) this.target;
                int currentHeight = dialog.adContainer.getHeight();
                // A zero height means the ad container is still empty, so the window attributes
                // are applied only once it has content; then the listener is removed.
                if (currentHeight > 0) {
                    Log.d("", "广告高度变化: " + currentHeight);
                    Window window = dialog.getWindow();
                    // When there is no window the reset is skipped, but the listener is still
                    // removed.
                    if (window != null) {
                        WindowManager.LayoutParams params = window.getAttributes();
                        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        window.setAttributes(params);
                    }
                    // Once applied the height wraps the ad, so the listener goes.
                    dialog.adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

                break;
            case 1:
                GuideDialog dialog1 = (GuideDialog) this.target;
                int currentHeight1 = dialog1.adContainer.getHeight();
                if (currentHeight1 > 0) {
                    Log.d("", "广告高度变化: " + currentHeight1);
                    Window window = dialog1.getWindow();
                    if (window != null) {
                        WindowManager.LayoutParams params = window.getAttributes();
                        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        window.setAttributes(params);
                    }
                    // Once applied the height wraps the ad, so the listener goes.
                    dialog1.adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

                break;
            case 2:
                PrivacyAgreementDialog dialog2 = (PrivacyAgreementDialog) this.target;
                int currentHeight2 = dialog2.adContainer.getHeight();
                if (currentHeight2 > 0) {
                    Window window = dialog2.getWindow();
                    if (window != null) {
                        WindowManager.LayoutParams params = window.getAttributes();
                        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        window.setAttributes(params);
                    }
                    // Once applied the height wraps the ad, so the listener goes.
                    dialog2.adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

                break;
            case 3:
                FeedMediaHolder feedHolder = (FeedMediaHolder) this.target;
                // Binding waits for the media view to be visible; while it is hidden, the listener
                // stays and retries on the next layout pass.
                if (feedHolder.mediaView.getVisibility() == View.VISIBLE) {
                    // If nativeAd is null nothing is bound, yet the listener is still removed
                    // below, so a visible view without an ad is not retried.
                    if (feedHolder.nativeAd != null) {
                        // Falls back to a VideoOption built with default settings when the holder
                        // has none.
                        feedHolder.nativeAd.bindMediaView(
                                feedHolder.mediaView,
                                feedHolder.videoOption != null ? feedHolder.videoOption : new VideoOption.Builder().build(),
                                feedHolder.mediaListener);
                    }

                    if (feedHolder.mediaView.getViewTreeObserver() != null) {
                        feedHolder.mediaView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }

                break;
            default:
                // Any index other than 0 to 3 lands here, so the target must be a
                // BannerMediaHolder; the steps match the FeedMediaHolder branch.
                BannerMediaHolder bannerHolder = (BannerMediaHolder) this.target;
                if (bannerHolder.mediaView.getVisibility() == View.VISIBLE) {
                    if (bannerHolder.nativeAd != null) {
                        bannerHolder.nativeAd.bindMediaView(
                                bannerHolder.mediaView,
                                bannerHolder.videoOption != null ? bannerHolder.videoOption : new VideoOption.Builder().build(),
                                bannerHolder.mediaListener);
                    }

                    if (bannerHolder.mediaView.getViewTreeObserver() != null) {
                        bannerHolder.mediaView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }

                break;
        }
    }

}

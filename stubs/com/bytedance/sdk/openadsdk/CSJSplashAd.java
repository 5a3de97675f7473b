// Stand-in for the Pangle ad SDK's com.bytedance.sdk.openadsdk.CSJSplashAd, which no registry here
// serves: a placeholder splash ad. Its view is a plain text view; when that view is first on screen
// the listener hears, on the main looper, that the ad showed and then that it closed (unless the ad
// was destroyed first).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public final class CSJSplashAd {
    /** Close type reported when the placeholder's display is over. */
    public static final int CLOSE_TYPE_DISPLAY_OVER = 1;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    private final Context context;
    private final MediationBaseManager mediationManager;
    private SplashAdListener listener;
    private TextView splashView;

    CSJSplashAd(Context context, String codeId) {
        this.context = context;
        mediationManager = new MediationBaseManager(codeId);
    }

    public View getSplashView() {
        if (splashView == null && context != null) {
            splashView = PlaceholderView.create(context, "Splash ad placeholder");
            splashView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            PlaceholderView.onFirstAttach(splashView, this::display);
        }
        return splashView;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    private void display() {
        if (!mediationManager.isReady()) {
            return;
        }
        mediationManager.markShown();
        TTAdSdk.log("splash shown " + mediationManager.getShowEcpm().getSlotId());
        SplashAdListener current = listener;
        if (current != null) {
            current.onSplashAdShow(this);
            TTAdSdk.post(() -> {
                if (!mediationManager.isDestroyed()) {
                    current.onSplashAdClose(this, CLOSE_TYPE_DISPLAY_OVER);
                }
            });
        }
    }
}

// Stand-in for the Pangle ad SDK's com.bytedance.sdk.openadsdk.TTFeedAd, which no registry here serves:
// a placeholder express feed ad. render() reports, on the main looper, success with the ad's plain
// text view (or failure once destroyed); the first time that view is on screen the render listener
// hears onAdShow.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

public final class TTFeedAd {
    static final int ERROR_DESTROYED = 4003;

    private final Context context;
    private final float width;
    private final float height;
    private final MediationNativeManager mediationManager;
    private MediationExpressRenderListener renderListener;
    private TextView adView;

    TTFeedAd(Context context, String codeId, float width, float height) {
        this.context = context;
        this.width = width;
        this.height = height;
        mediationManager = new MediationNativeManager(codeId);
    }

    public View getAdView() {
        if (adView == null && context != null) {
            adView = PlaceholderView.create(context, "Feed ad placeholder");
            PlaceholderView.onFirstAttach(adView, this::display);
        }
        return adView;
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        renderListener = listener;
    }

    public void render() {
        TTAdSdk.post(() -> {
            MediationExpressRenderListener current = renderListener;
            if (current == null) {
                return;
            }
            if (mediationManager.isDestroyed()) {
                current.onRenderFail(null, "the ad has been destroyed", ERROR_DESTROYED);
            } else {
                current.onRenderSuccess(getAdView(), width, height, true);
            }
        });
    }

    public void destroy() {
        mediationManager.destroy();
        renderListener = null;
    }

    public MediationNativeManager getMediationManager() {
        return mediationManager;
    }

    private void display() {
        MediationExpressRenderListener current = renderListener;
        if (current == null || mediationManager.isDestroyed()) {
            return;
        }
        mediationManager.markShown();
        TTAdSdk.log("feed shown " + mediationManager.getShowEcpm().getSlotId());
        current.onAdShow();
    }
}

// Stand-in for the Pangle ad SDK's com.bytedance.sdk.openadsdk.TTFullScreenVideoAd, which no registry
// here serves: a placeholder interstitial. Showing a ready ad tells the interaction listener, on the
// main looper, that it showed and then that it closed; a shown or destroyed ad shows nothing.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public final class TTFullScreenVideoAd {
    /** Every callback has an empty default; the stand-in calls onAdShow, then onAdClose. */
    public interface FullScreenVideoAdInteractionListener {
        default void onAdShow() {
        }

        default void onAdVideoBarClick() {
        }

        default void onAdClose() {
        }

        default void onVideoComplete() {
        }

        default void onSkippedVideo() {
        }
    }

    private final MediationBaseManager mediationManager;
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(String codeId) {
        mediationManager = new MediationBaseManager(codeId);
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The activity is ignored and nothing is drawn; the real SDK shows the video over it.
     */
    public void showFullScreenVideoAd(Activity activity) {
        if (!mediationManager.isReady()) {
            return;
        }
        mediationManager.markShown();
        FullScreenVideoAdInteractionListener current = listener;
        TTAdSdk.log("full-screen video shown " + mediationManager.getShowEcpm().getSlotId());
        if (current != null) {
            TTAdSdk.post(current::onAdShow);
            TTAdSdk.post(current::onAdClose);
        }
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }
}

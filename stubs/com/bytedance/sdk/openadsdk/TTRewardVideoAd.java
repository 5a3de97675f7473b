// Stand-in for the Pangle ad SDK's com.bytedance.sdk.openadsdk.TTRewardVideoAd, which no registry here
// serves: a placeholder reward video. Showing a ready ad tells the interaction listener, on the main
// looper, that it showed, that the reward is earned, and then that it closed; a shown or destroyed ad
// shows nothing.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public final class TTRewardVideoAd {
    /** The reward type of a placeholder video: it carries no amount. */
    public static final int REWARD_TYPE_DEFAULT = 0;

    /** Every callback has an empty default; the stand-in calls onAdShow, onRewardArrived, onAdClose. */
    public interface RewardAdInteractionListener {
        default void onAdShow() {
        }

        default void onAdVideoBarClick() {
        }

        default void onAdClose() {
        }

        default void onVideoComplete() {
        }

        default void onVideoError() {
        }

        default void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
        }

        default void onSkippedVideo() {
        }
    }

    private final MediationBaseManager mediationManager;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(String codeId) {
        mediationManager = new MediationBaseManager(codeId);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The activity is ignored and nothing is drawn, unlike the real SDK, which plays the video
     * over it.
     */
    public void showRewardVideoAd(Activity activity) {
        if (!mediationManager.isReady()) {
            return;
        }
        mediationManager.markShown();
        RewardAdInteractionListener current = listener;
        TTAdSdk.log("reward video shown " + mediationManager.getShowEcpm().getSlotId());
        if (current != null) {
            TTAdSdk.post(current::onAdShow);
            TTAdSdk.post(() -> current.onRewardArrived(true, REWARD_TYPE_DEFAULT, new Bundle()));
            TTAdSdk.post(current::onAdClose);
        }
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }
}

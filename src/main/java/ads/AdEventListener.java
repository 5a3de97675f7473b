package ads;

/**
 * Events of a cached ad ({@link AdView}): its load, trigger, show, click, close, skip and reward.
 * Written in Java so that implementers may take the ad as nullable or not.
 */
public interface AdEventListener {
    void onTrigger(AdView adView);

    void onLoad(AdView adView);

    void onLoadError(AdView adView);

    void onAdShow(AdView adView);

    void onAdClick(AdView adView);

    void onAdClose(AdView adView);

    /**
     * Unlike the other events, onSkipped carries no ad, so its receiver cannot tell which ad was
     * skipped.
     */
    void onSkipped();

    /** The reward of a reward video was granted. */
    void onSuccess(AdView adView);
}

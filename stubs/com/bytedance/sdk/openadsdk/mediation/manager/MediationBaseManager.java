// Stand-in for the Pangle ad SDK's per-ad mediation manager (ad.getMediationManager()), which no
// registry here serves: an ad is ready from its load until it is shown or destroyed.
package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.UUID;

public class MediationBaseManager {
    private final MediationAdEcpmInfo showEcpm;
    private boolean shown;
    private boolean destroyed;

    public MediationBaseManager(String slotId) {
        showEcpm = new MediationAdEcpmInfo(slotId, UUID.randomUUID().toString(), "pangle");
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }

    public boolean isReady() {
        return !shown && !destroyed;
    }

    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /** Called by the stand-in's ads when they show; a shown ad is no longer ready. */
    public void markShown() {
        shown = true;
    }
}

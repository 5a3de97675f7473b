// Stand-in for the Pangle ad SDK's com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager,
// which no registry here serves: the mediation manager of a feed ad. Placeholder feed ads render their
// own view, so they are express (template) ads.
package com.bytedance.sdk.openadsdk.mediation.manager;

public final class MediationNativeManager extends MediationBaseManager {
    public MediationNativeManager(String slotId) {
        super(slotId);
    }

    public boolean isExpress() {
        return true;
    }
}

// Stand-in for the Pangle ad SDK's mediation show info (mediationManager.showEcpm), which no registry
// here serves: the slot, request id, price and network of one placeholder ad. The stand-in takes no
// bids, so its price is "0".
package com.bytedance.sdk.openadsdk.mediation.manager;

public final class MediationAdEcpmInfo {
    private final String slotId;
    private final String requestId;
    private final String sdkName;

    public MediationAdEcpmInfo(String slotId, String requestId, String sdkName) {
        this.slotId = slotId;
        this.requestId = requestId;
        this.sdkName = sdkName;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getEcpm() {
        return "0";
    }

    public String getSdkName() {
        return sdkName;
    }
}

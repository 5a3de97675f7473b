// Stand-in for the Pangle ad SDK's
// com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment, which no registry here
// serves: the user segment (the install channel) for mediation.
package com.bytedance.sdk.openadsdk.mediation.init;

public final class MediationConfigUserInfoForSegment {
    private String channel;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}

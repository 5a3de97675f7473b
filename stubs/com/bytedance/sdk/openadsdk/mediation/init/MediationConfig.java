// Stand-in for the Pangle ad SDK's com.bytedance.sdk.openadsdk.mediation.init.MediationConfig, which no
// registry here serves. The stand-in has no segment targeting, so the settings are accepted and not kept.
package com.bytedance.sdk.openadsdk.mediation.init;

public final class MediationConfig {
    private MediationConfig() {
    }

    public static final class Builder {
        public Builder setMediationConfigUserInfoForSegment(MediationConfigUserInfoForSegment info) {
            return this;
        }

        public MediationConfig build() {
            return new MediationConfig();
        }
    }
}

// Stand-in for the Pangle ad SDK's com.bytedance.sdk.openadsdk.TTAdConfig, which no registry here serves:
// the settings TTAdSdk.init reads (app id, mediation on/off, debug logging).
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;

public final class TTAdConfig {
    final String appId;
    final boolean useMediation;
    final boolean debug;

    private TTAdConfig(Builder builder) {
        appId = builder.appId;
        useMediation = builder.useMediation;
        debug = builder.debug;
    }

    public static final class Builder {
        private String appId;
        private boolean useMediation;
        private boolean debug;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder useMediation(boolean useMediation) {
            this.useMediation = useMediation;
            return this;
        }

        /** The stand-in downloads nothing, so the network types are not kept. */
        public Builder directDownloadNetworkType(int... networkTypes) {
            return this;
        }

        /** The stand-in runs in one process only. */
        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        /** Logs the stand-in's init, load and show events under the tag TTAdSdk-standin. */
        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        /** The stand-in has no segment targeting, so the config is not kept. */
        public Builder setMediationConfig(MediationConfig mediationConfig) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}

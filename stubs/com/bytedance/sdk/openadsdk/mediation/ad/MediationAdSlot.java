// Stand-in for the Pangle ad SDK's com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot, which no
// registry here serves. Placeholder ads play no sound, take no bids and carry no custom data, so the
// options are accepted and not kept.
package com.bytedance.sdk.openadsdk.mediation.ad;

public final class MediationAdSlot {
    private MediationAdSlot() {
    }

    public static final class Builder {
        public Builder setMuted(boolean muted) {
            return this;
        }

        public Builder setVolume(float volume) {
            return this;
        }

        public Builder setBidNotify(boolean bidNotify) {
            return this;
        }

        public Builder setExtraObject(String key, Object value) {
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot();
        }
    }
}

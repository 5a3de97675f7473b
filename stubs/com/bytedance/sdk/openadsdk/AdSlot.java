// Stand-in for the Pangle ad SDK's com.bytedance.sdk.openadsdk.AdSlot, which no registry here serves:
// the code id, ad count and express size that the stand-in loaders use.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public final class AdSlot {
    final String codeId;
    final int adCount;
    final float expressWidth;
    final float expressHeight;

    private AdSlot(Builder builder) {
        codeId = builder.codeId;
        adCount = builder.adCount;
        expressWidth = builder.expressWidth;
        expressHeight = builder.expressHeight;
    }

    public static final class Builder {
        private String codeId;
        private int adCount = 1;
        private float expressWidth;
        private float expressHeight;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        /** Placeholders have no player, so the orientation is not kept. */
        public Builder setOrientation(int orientation) {
            return this;
        }

        /** The splash placeholder fills its container, so the image size is not kept. */
        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        /** Width and height in dp; handed back by the feed ad's render callback. */
        public Builder setExpressViewAcceptedSize(float width, float height) {
            expressWidth = width;
            expressHeight = height;
            return this;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        /** Placeholders play no sound and take no bids, so the mediation options are not kept. */
        public Builder setMediationAdSlot(MediationAdSlot mediationAdSlot) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}

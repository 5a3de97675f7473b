// Stand-in for the Pangle ad SDK's com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener,
// which no registry here serves: the render and show callbacks of an express feed ad.
package com.bytedance.sdk.openadsdk.mediation.ad;

import android.view.View;

public interface MediationExpressRenderListener {
    void onRenderSuccess(View view, float width, float height, boolean isExpress);

    void onRenderFail(View view, String msg, int code);

    void onAdShow();

    void onAdClick();
}

// Stand-in for the GDT ad SDK's com.qq.e.ads.nativ.NativeExpressADView, which no registry here serves:
// the view of a GDT express native ad (the stand-in never loads one).
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {
    public NativeExpressADView(Context context) {
        super(context);
    }
}

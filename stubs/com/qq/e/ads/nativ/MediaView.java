// Stand-in for the GDT ad SDK's com.qq.e.ads.nativ.MediaView, which no registry here serves: the view a
// GDT native ad plays its video in (the stand-in never loads one).
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}

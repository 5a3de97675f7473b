// Stand-in for the GDT ad SDK's com.qq.e.ads.nativ.NativeUnifiedADData, which no registry here serves:
// a loaded native ad, as far as the app calls it.
package com.qq.e.ads.nativ;

import com.qq.e.ads.cfg.VideoOption;

public interface NativeUnifiedADData {
    /** Plays the ad's video in mediaView with these options, telling listener of its events. */
    void bindMediaView(MediaView mediaView, VideoOption videoOption, NativeADMediaListener listener);
}

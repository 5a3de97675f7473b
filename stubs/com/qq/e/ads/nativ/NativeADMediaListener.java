// Stand-in for the GDT ad SDK's com.qq.e.ads.nativ.NativeADMediaListener, which no registry here serves:
// told of a native ad's video events (the app calls none of them).
package com.qq.e.ads.nativ;

public interface NativeADMediaListener {
}

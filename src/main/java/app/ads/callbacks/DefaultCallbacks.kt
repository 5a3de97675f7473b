/*
 * Holds empty or fixed-value implementations of ad-load, native video-media and OAID callback
 * interfaces, plus three static helpers that stand on their own. Of the interface overrides, only
 * the two OAID ones have an effect: they write the result into the shared DeviceIdCache.oaid, so
 * whichever arrives last wins. The helpers swap a state view into a container, drop the body from
 * an OkHttp response, and tell end-to-end headers from hop-by-hop ones.
 */
package app.ads.callbacks

import ads.AdView
import adload.AdLoadListener
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bumptech.glide.manager.LifecycleListener
import com.github.gzuliyujiang.oaid.IGetter
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.nativ.NativeExpressMediaListener
import com.qq.e.comm.util.AdError
import oaid.DeviceIdCache
import okhttp3.Response
import java.util.Collections

 class DefaultCallbacks(@JvmField val mode: Int) : AdLoadListener, com.qq.e.ads.nativ.NativeExpressMediaListener, IGetter {

     companion object {
         // Makes the given view the only child of the group, or clears the group when there is no view.
         @JvmStatic
         fun showStateView(group: ViewGroup, view: View?) {
             if (view == null) {
                 group.removeAllViews()
             } else if (group.childCount != 1 || group.getChildAt(0) != view) {
                 // A view still attached elsewhere is detached first, because ViewGroup.addView
                 // throws when the child already has a parent. If the view sits in this same group
                 // beside other children, it is removed here and the others go at the later clear.
                 val parent = view.parent
                 if (parent is ViewGroup) {
                     parent.removeView(view)
                 }
                 // Layout params the caller already set are kept, so only a bare view is wrapped
                 // and centred.
                 if (view.layoutParams == null) {
                     val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                     params.gravity = Gravity.CENTER
                     view.layoutParams = params
                 }
                 // Clearing after the detach leaves the view as the only child. The whole branch
                 // is skipped when the view already is the sole child, so repeated calls do not
                 // re-add it.
                 group.removeAllViews()
                 group.addView(view)
             }
         }

         /**
          * When a body exists, returns a rebuilt copy whose body is null. A bodiless or null
          * response comes back as the same object.
          */
         @JvmStatic
         fun stripBody(response: Response?): Response? {
             return if (response?.body != null) response.newBuilder().body(null).build() else response
         }

         // True when the header is not a hop-by-hop header.
         @JvmStatic
         fun isEndToEnd(fieldName: String?): Boolean {
             // Every comparison ignores case, and a null name matches none of them, so it counts
             // as end-to-end: "keep-alive" gives false, while "Content-Type" and null give true.
             return !"Connection".equals(fieldName, ignoreCase = true) && !"Keep-Alive".equals(fieldName, ignoreCase = true)
                     && !"Proxy-Authenticate".equals(fieldName, ignoreCase = true) && !"Proxy-Authorization".equals(fieldName, ignoreCase = true)
                     && !"TE".equals(fieldName, ignoreCase = true) && !"Trailers".equals(fieldName, ignoreCase = true)
                     && !"Transfer-Encoding".equals(fieldName, ignoreCase = true) && !"Upgrade".equals(fieldName, ignoreCase = true)
         }
     }

     private fun handleAdExposed(adView: AdView) {}

     private fun handleAdClicked(adView: AdView) {}

     private fun handleAdClosed(adView: AdView) {}

     fun getProgress(): Float {
         return 0.0f;
     }

     fun isEmpty(): Boolean {
         return true;
     }

     fun getScale(): Float {
         return 1.0F;
     }

     override fun onAdLoadFailed(adView: ads.AdView?) {
     }

     fun isAvailable(f: Float): Boolean {
         throw IllegalStateException("not implemented")
     }

     fun isCancelled(f: Float): Boolean {
         return false
     }

     fun onResult(any: Any?) {

     }

     /**
      * Returns the shared immutable empty set, so a caller that adds to it gets
      * UnsupportedOperationException.
      */
     fun emptyValues(): Set<*> {
         return Collections.emptySet<Any>()
     }

     fun addListener(listener: LifecycleListener?) {

     }

     /**
      * Calls onStart on the listener at once; a null listener throws NullPointerException from the
      * !! operator.
      */
     fun startWith(listener: LifecycleListener?) {
         listener!!.onStart()
     }

     override fun onOAIDGetComplete(oaid: String?) {
         DeviceIdCache.oaid = oaid;
     }

     override fun onOAIDGetError(error: java.lang.Exception) {
         // A failed lookup replaces any earlier id with an empty string rather than keeping the
         // old value.
         DeviceIdCache.oaid = "";
     }

     override fun onVideoInit(view: NativeExpressADView?) {
     }

     override fun onVideoCached(view: NativeExpressADView?) {
     }

     override fun onVideoLoading(view: NativeExpressADView?) {
     }

     override fun onVideoReady(view: NativeExpressADView?, duration: Long) {
     }

     override fun onVideoStart(view: NativeExpressADView?) {
     }

     override fun onVideoPause(view: NativeExpressADView?) {
     }

     override fun onVideoComplete(view: NativeExpressADView?) {
     }

     override fun onVideoError(view: NativeExpressADView?, error: AdError?) {
     }

     override fun onVideoPageOpen(view: NativeExpressADView?) {
     }

     override fun onVideoPageClose(view: NativeExpressADView?) {
     }
}

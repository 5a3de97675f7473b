/*
 * Receives clicks on order list rows and activity results for the index fragment, with the mode
 * choosing how a result is read. Mode 1 treats a result as a barcode scan, and mode 2 as an image
 * picked from the gallery, which decodeUri decodes off the main thread. Any other mode treats it
 * as a return from the detail page, which loads an interstitial. Scanned or decoded numbers land
 * in fragment.orderNo before handleScanResult runs.
 */
package app.index

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import adload.AdLoadTask
import ads.AdController
import ads.AdType
import app.logistics.detail.ObserverWrapper
import callback.ActivityRef
import com.chad.library.adapter4.BaseQuickAdapter
import com.valsazo.http.base.tool.lib_hlyj_base.bean.OrderListBean
import com.soldemex.kdcxzs.ui.activity.LogisticsDetailActivity
import com.soldemex.kdcxzs.ui.fragment.IndexFragment
import com.journeyapps.barcodescanner.ScanIntentResult
import app.dialog.OrderNoDialog
import app.ads.callbacks.DefaultCallbacks
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util.ActivityNavigator

/**
 * T is unchecked: each mode casts the result to the type it expects, so the handler must be
 * registered with the matching contract or the cast throws ClassCastException.
 */
class IndexResultHandler<T>(val fragment: IndexFragment, val mode:Int) :
    BaseQuickAdapter.OnItemClickListener<OrderListBean.DataDTO>, ActivityResultCallback<T> {

    /**
     * The clicked item is taken from fragment.orderList by position, not from the adapter, so both
     * lists must keep the same order; a null orderList puts null into the bundle.
     */
    override fun onClick(adapter: BaseQuickAdapter<OrderListBean.DataDTO, *>, view: View, position:Int) {
        Log.e("mei","传过去前"+ fragment.orderList?.get(position).toString())
        val bundle = Bundle()
        bundle.putParcelable("logistics_list", fragment.orderList?.get(position))
        ActivityNavigator.startActivity(fragment, bundle, LogisticsDetailActivity::class.java)
    }

    override fun onActivityResult(result: T) {
        when(mode){
            1->{
                val scanResult = result as ScanIntentResult
                fragment.showLoading("正在识别中，请稍后")
                // The scan library reports a cancelled scan as null contents; the loading shown
                // above is then dismissed and a toast appears.
                if (scanResult.contents == null) {
                    Toast.makeText(fragment.requireActivity(), "已取消", Toast.LENGTH_LONG).show()
                    fragment.dismissLoading()
                } else {
                    fragment.orderNo=scanResult.contents
                    fragment.handleScanResult(scanResult.contents)
                }
            }
            2->{
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // The picked image arrives as the returned Intent's data URI; any result other
                    // than RESULT_OK does nothing in this mode.
                    val uri = activityResult.data?.data
                    fragment.showLoading("正在识别中，请稍后")
                    if (uri != null) {
                        fragment.dismissLoading()
                        Log.d("BarcodeScanner", "uri: $uri")
                        // Decoding runs on the IO dispatcher in the fragment's lifecycle scope, so
                        // it is cancelled if the fragment is destroyed. decodeUri switches back to
                        // Main for the dialog or the scan handling.
                        fragment.lifecycleScope.launch(Dispatchers.IO) {
                            decodeUri(fragment, uri)
                        }
                    } else {
                        fragment.dismissLoading()
                        // The order-number dialog for a missing URI appears only while the
                        // fragment is visible.
                        if (fragment.isVisible) {
                            val orderNoDialog = OrderNoDialog(fragment.requireActivity())
                            orderNoDialog.show()
                            orderNoDialog.setCancelable(false)
                            orderNoDialog.setTv_danhao(fragment.orderNo)
                        }
                    }
                }
            }
           else->{
             //详情页返回插屏
            val activityResult = result as ActivityResult
            // A cancelled return from the detail page loads no ad.
            if (activityResult.resultCode != Activity.RESULT_OK) return
            // type_proces is set before loading so the ad callbacks can tell which scene asked for the
            // ad.
            fragment.type_proces = "详情页返回插屏"
            val activity = fragment.requireActivity()
            val listener = DefaultCallbacks(7)
            val adRef = Ref.ObjectRef<Any?>()
            val stateRef = Ref.BooleanRef()
            val onClose = ActivityRef(15, adRef, fragment)
            val adLiveData = AdController.loadAd(activity, 89, AdType.interstitial)
            adLiveData.observeForever(
                ObserverWrapper(
                    AdLoadTask(onClose, activity, 89, adRef, stateRef, listener),
                    4
                )
            )
        }
       }
    }
}

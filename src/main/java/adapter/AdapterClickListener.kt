/*
 * Sends a click on a RecyclerView row, or on a view inside it, to the action that belongs to that
 * row's position. The holder, the adapter and a type flag are fixed when the listener is built.
 * Type 0 passes the click to the adapter's item click listener. Any other type looks up a
 * ChildClickAction by the clicked view's id. An action of kind 0 stores the row's order on the
 * fragment, then either opens LogisticsDetailActivity with that order or loads a reward video
 * whose result goes to AdShowTask and LogisticsOpenCallback; any other kind sends a sign-for
 * request for the order.
 */
package adapter

import app.util.ActivityNavigator
import index.ChildClickAction
import app.index.LogisticsOpenCallback
import ads.AdController
import ads.AdType
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import adload.AdShowTask
import androidx.recyclerview.widget.RecyclerView
import app.logistics.detail.ObserverWrapper
import com.chad.library.adapter4.BaseQuickAdapter
import com.valsazo.http.base.tool.lib_hlyj_base.bean.OrderListBean
import com.valsazo.http.base.tool.lib_hlyj_base.bean.SignForBean
import com.soldemex.kdcxzs.ui.activity.LogisticsDetailActivity
import com.soldemex.kdcxzs.ui.fragment.DynamicFragment
import com.soldemex.kdcxzs.viewmodel.DynamicViewModel
import com.bravanix.ad.mds.utils.AdSettings
import com.ok.common.api.GlobalApi

/**
 * In onClick, type 0 means the whole row was clicked and any other value means a child view inside
 * it was clicked.
 */
class AdapterClickListener(
    @JvmField val holder: RecyclerView.ViewHolder,
    @JvmField val adapter: BaseQuickAdapter<*, *>,
    @JvmField val type: Int
) :
    View.OnClickListener {


    /**
     * Reads the holder's position at click time rather than when the listener is built, so rows
     * that have moved since binding resolve to their current index.
     */
    override fun onClick(v: View) {
        when (type) {
            0->{
                // Whole-item click
                val position = holder.bindingAdapterPosition
                // NO_POSITION comes, for example, when the item was just removed or
                // layout is pending. Such clicks are dropped.
                if (position != RecyclerView.NO_POSITION) {
                    (adapter.getOnItemClickListener() as BaseQuickAdapter.OnItemClickListener<Any?>?)?.onClick(adapter as BaseQuickAdapter<Any?, *>, v, position)
                }
            }
            else->{
                // Child view click, looked up by view id
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val childActions: SparseArray<*>? = null // BRVAH 4 keeps its child-click listeners private; DynamicFragment registers its own
                    if (childActions != null) {
                        // The key is the clicked view's id, so each child id maps to at most one
                        // action. An id with no entry does nothing.
                        val action = childActions.get(v.id) as ChildClickAction?
                        if (action != null) {
                            // Kind 0 shows the order's detail, directly or after an ad. Any other
                            // kind signs for the order.
                            when (action.kind) {
                                0 -> {
                                    val fragment: DynamicFragment = action.fragment
                                    // The cast below expects every item to be an
                                    // OrderListBean.DataDTO. A null list leaves selectedOrder
                                    // null.
                                    val list = adapter.items
                                    fragment.selectedOrder =
                                        if (list != null) list[position] as OrderListBean.DataDTO else null
                                    // An ad mode (app_process) of "0" opens the detail screen
                                    // straight away. Any other mode first loads a reward video and
                                    // continues in the callback.
                                    if (fragment.app_process == "0") {
                                        val bundle = Bundle()
                                        val items = adapter.items
                                        // The order is passed as a Parcelable under
                                        // "logistics_list", next to the "isfrom" marker.
                                        bundle.putParcelable(
                                            "logistics_list",
                                            if (items != null) items[position] as OrderListBean.DataDTO else null
                                        )
                                        bundle.putString("isfrom", "update")
                                        ActivityNavigator.startActivity(fragment, bundle, LogisticsDetailActivity::class.java)
                                    } else {
                                        // Set on the fragment before the ad load starts.
                                        fragment.type_proces = "\u66f4\u65b0\u7684\u6fc0\u52b1\u89c6\u9891"
                                        val activity: FragmentActivity = fragment.requireActivity()
                                        // The callback keeps the position read at this click, not
                                        // a position looked up later when the ad finishes.
                                        val callback = LogisticsOpenCallback(adapter, position, fragment)
                                        Log.e("kestrel", "\u5f00\u59cb\u52a0\u8f7d\u89c6\u9891\u5e7f\u544a")
                                        // The load result comes back as LiveData, which is
                                        // observed below.
                                        val data: LiveData<*> = AdController.loadAd(activity, 30, AdType.reward_video)
                                        val observer = AdShowTask(2, fragment, activity, callback)
                                        // observeForever is not bound to any lifecycle, so the
                                        // wrapper stays registered until something removes it.
                                        data.observeForever(ObserverWrapper(observer, 4))
                                    }
                                }
                                else -> {
                                    val fragment = action.fragment
                                    // The cast expects the fragment's view model to be a
                                    // DynamicViewModel.
                                    val model = fragment.getViewModel() as DynamicViewModel
                                    // Signs for the clicked order by its number. The result goes
                                    // to the view model through AdSettings.
                                    val no = (adapter.items[position] as OrderListBean.DataDTO).no
                                    val bean = SignForBean(no)
                                    GlobalApi.signfororder(bean, AdSettings(model, 20))
                                }
                            }
                        }
                    }
                }
            }
        }

    }
}

/*
 * Bundles three unrelated callbacks in one class: an OkHttp EventListener.Factory, a
 * BaseQuickAdapter item-click listener and a TabLayoutMediator tab strategy. Each callback casts
 * subject to the type it needs, so an instance works only in the role its subject fits, and any
 * other use throws ClassCastException. kind matters only for item clicks. The factory hands back
 * the same subject for every Call, and the tab strategy reads its titles from a SearchFragment.
 */
package app.callbacks

import android.os.Bundle
import android.view.View
import app.util.ActivityNavigator
import com.chad.library.adapter4.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.valsazo.http.base.tool.lib_hlyj_base.bean.OrderListBean
import com.valsazo.http.base.tool.lib_hlyj_base.bean.QueryLogisticsBean
import com.soldemex.kdcxzs.bean.ExpressCompany
import com.soldemex.kdcxzs.ui.activity.CompanyDetailActivity
import com.soldemex.kdcxzs.ui.activity.LogisticsDetailActivity
import com.soldemex.kdcxzs.ui.activity.SearchListActivity
import com.soldemex.kdcxzs.ui.fragment.ComPanyListFragment
import com.soldemex.kdcxzs.ui.fragment.DynamicFragment
import com.soldemex.kdcxzs.ui.fragment.SearchFragment
import com.soldemex.kdcxzs.viewmodel.SearchListViewModel
import com.bravanix.ad.mds.utils.AdSettings
import com.ok.common.api.GlobalApi
import okhttp3.Call
import okhttp3.EventListener

class ListenerAdapter(
    @JvmField val subject: Any, @JvmField val kind: Int,
) : EventListener.Factory, BaseQuickAdapter.OnItemClickListener<Any>, TabLayoutMediator.TabConfigurationStrategy {
    /**
     * No new listener is made per call. Every Call shares the one subject instance, which must
     * itself be an EventListener.
     */
    override fun create(call: Call): EventListener {
        return subject as EventListener
    }

    /**
     * position indexes the adapter's items. kind 3 starts a logistics query for the tapped
     * company, 4 opens company details, and any other kind opens logistics details.
     */
    override fun onClick(adapter: BaseQuickAdapter<Any, *>, view: View, position: Int) {
        when (kind) {
            3 -> {
                // Both casts must hold: subject has to be a SearchListActivity whose viewModel is
                // a SearchListViewModel.
                val activity = subject as SearchListActivity
                val model = activity.viewModel as SearchListViewModel
                // The tapped item must be an ExpressCompany. Its com field and the activity's
                // order number fill the query bean, and the third field is left empty.
                val bean = QueryLogisticsBean(
                    (adapter.items[position] as ExpressCompany).com,
                    activity.orderNo.toString(),
                    ""
                )

                GlobalApi.queryLogistics(
                    bean,
                    AdSettings(
                        model,
                        21
                    )
                )
            }

            4 -> {
                val fragment = subject as ComPanyListFragment
                val bundle = Bundle()
                val list = adapter.items
                // A null item list stores null under the key instead of failing. A position past
                // the end of the list throws.
                bundle.putParcelable(
                    "company_detail",
                    if (list != null) list[position] as ExpressCompany? else null
                )
                ActivityNavigator.startActivity(
                    fragment,
                    bundle,
                    CompanyDetailActivity::class.java
                )
            }

            else -> {
                val fragment = subject as DynamicFragment
                val bundle = Bundle()
                val list = adapter.items
                // The same rules apply here, except that the tapped item must be an
                // OrderListBean.DataDTO.
                bundle.putParcelable(
                    "logistics_list",
                    if (list != null) list[position] as OrderListBean.DataDTO? else null
                )
                ActivityNavigator.startActivity(
                    fragment,
                    bundle,
                    LogisticsDetailActivity::class.java
                )
            }
        }
    }

    /**
     * tabTitles needs an entry for every tab position, so position 2 shows tabTitles[2].
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText((subject as SearchFragment).tabTitles[position] as CharSequence)
    }
}

/*
 * Robolectric tests of the courier screens. The companies tab lists the companies from the
 * LogisticsCompany.json asset and filters them as the search text changes. A tapped row opens the
 * company detail, and picking a courier for a tracking number leads either to the detail or to a
 * dialog. Rows are tapped by scrolling until the row's view holder exists. Started activities are
 * taken from Robolectric's queue and built from the intent that the app produced.
 */
package com.soldemex.kdcxzs

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.ok.common.api.GlobalApi
import com.soldemex.kdcxzs.bean.ExpressCompany
import com.soldemex.kdcxzs.ui.activity.CompanyDetailActivity
import com.soldemex.kdcxzs.ui.activity.LogisticsDetailActivity
import com.soldemex.kdcxzs.ui.activity.SearchListActivity
import com.soldemex.kdcxzs.ui.fragment.ComPanyListFragment
import com.valsazo.http.base.tool.lib_hlyj_base.bean.Data
import com.valsazo.http.base.tool.lib_hlyj_base.bean.QueryLogisticsBean
import com.valsazo.http.base.tool.lib_hlyj_base.net.ApiCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The courier companies: the companies tab, a company's detail, and picking the courier for a number. */
@RunWith(RobolectricTestRunner::class)
class CouriersTest {
    private val app = ListsHost.app()

    private fun companiesTab() = ListsHost.tab<ComPanyListFragment>(R.id.navigation_kuaidi)

    /**
     * Company names the adapter currently holds, leaving out the ad rows mixed into the list.
     */
    private fun ComPanyListFragment.shown() = searchAdapter!!.items.filterNot { it.isAd }.map { it.company }

    /**
     * Waits for the next started activity, checks its class and returns its intent; reading it
     * removes it from Robolectric's queue.
     */
    private fun started(type: Class<*>): Intent {
        var next: Intent? = null
        TestHost.await { next = shadowOf(app).nextStartedActivity; next != null }
        assertEquals(type.name, next!!.component!!.className)
        return next!!
    }

    private fun RecyclerView.tapRowOf(company: String) {
        // The cast assumes the adapter's items are ExpressCompany, which the row lookup below
        // depends on.
        val adapter = adapter as com.chad.library.adapter4.BaseQuickAdapter<*, *>
        val row = adapter.items.indexOfFirst { (it as ExpressCompany).company == company }
        scrollToPosition(row)
        // A row off screen has no view holder until the scroll is laid out, so the tap waits for
        // one.
        TestHost.await { findViewHolderForAdapterPosition(row) != null }
        findViewHolderForAdapterPosition(row)!!.itemView.performClick()
    }

    @Test
    fun companiesTabShowsTheAssetsCouriersTypingFiltersByNameAndClearingRestores() {
        // The expected names are read from the asset itself, so the test follows its contents;
        // both sides are sorted because order is not compared.
        val asset = JsonParser.parseReader(app.assets.open("LogisticsCompany.json").reader()).asJsonArray
            .map { it.asJsonObject["company"].asString }
        val tab = companiesTab()
        TestHost.await { tab.shown().isNotEmpty() }
        assertEquals(asset.sorted(), tab.shown().sorted())

        // Filtering is synchronous: right after setText only the one matching company remains.
        tab.binding.editSearch.setText("顺丰")
        assertEquals(listOf("顺丰速运"), tab.shown())
        // The clear button empties the search field and brings back the full list.
        tab.binding.imgCancel.performClick()
        assertEquals("", tab.binding.editSearch.text.toString())
        assertEquals(asset.sorted(), tab.shown().sorted())
    }

    @Test
    fun tappingACompanyOpensItsDetail() {
        val tab = companiesTab()
        TestHost.await { tab.shown().isNotEmpty() }
        tab.binding.rvSearchList.tapRowOf("中通快递")
        val detail = Robolectric.buildActivity(CompanyDetailActivity::class.java, started(CompanyDetailActivity::class.java))
            .setup().get()
        val text = { id: Int -> detail.findViewById<TextView>(id)!!.text.toString() }
        assertEquals(listOf("中通快递", "https://www.zto.com", "95311"), listOf(text(R.id.tv_company), text(R.id.tv_wangzhi), text(R.id.tv_tel)))
        assertNotNull(detail.binding.imgCompany.drawable)
    }

    @Test
    fun pickingTheCourierQueriesTheNumberWithItsCodeAndRoutesTheAnswer() {
        // a number two couriers hold: the query without a courier answers 206801
        var code: Int? = null
        // Queries the backend directly with no courier; the callback keeps the response code, read
        // through a nullable response.
        GlobalApi.queryLogistics(QueryLogisticsBean("", "7700112233445", ""), ApiCallback { code = it?.code })
        TestHost.await { code != null }
        assertEquals(206801, code)

        // The picker receives the number in the danhao extra, and the test waits until its list
        // has loaded.
        val pick = Robolectric.buildActivity(SearchListActivity::class.java,
            Intent(app, SearchListActivity::class.java).putExtra("danhao", "7700112233445")).setup().get()
        val grid = pick.binding.rvSearchList
        TestHost.await { grid.adapter!!.itemCount > 0 }
        grid.tapRowOf("中通快递")
        // The chosen courier opens the detail with a Data parcel under logistics_search, carrying
        // the number and the courier name.
        val parcel = started(LogisticsDetailActivity::class.java).getParcelableExtra<Data>("logistics_search")!!
        assertEquals(listOf("7700112233445", "中通快递"), listOf(parcel.no, parcel.company))

        // The other courier does not open the detail; a dialog shows the number in its tv_danhao
        // view instead.
        grid.tapRowOf("圆通速递")
        TestHost.await { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("7700112233445", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_danhao)!!.text.toString())
    }
}

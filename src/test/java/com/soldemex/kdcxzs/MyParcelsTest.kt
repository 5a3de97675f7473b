/*
 * Covers the status pages inside the parcels tab. query sends a logistics lookup through the app's
 * own API, so the server records that parcel for the device chosen in newDevice. statusTab
 * switches the inner pager to the page with a given title and returns its fragment. orders, tap
 * and nextDetail read rows, click views inside a row, and catch the detail screen that starts. Ad
 * events are read back from the server's log and kept only when their hardware id matches this
 * test's device.
 */
package com.soldemex.kdcxzs

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.prefs.AppSettings
import app.viewmodel.callbacks.DynamicOrderCallback
import com.ok.common.api.GlobalApi
import com.soldemex.kdcxzs.ui.activity.LogisticsDetailActivity
import com.soldemex.kdcxzs.ui.fragment.DynamicFragment
import com.soldemex.kdcxzs.ui.fragment.SearchFragment
import com.valsazo.http.base.tool.lib_hlyj_base.ProductEnvConstance
import com.valsazo.http.base.tool.lib_hlyj_base.bean.OrderListBean
import com.valsazo.http.base.tool.lib_hlyj_base.bean.QueryLogisticsBean
import com.valsazo.http.base.tool.lib_hlyj_base.net.ApiCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * My parcels (SearchFragment's status tabs): the device's history from the replacement server per status,
 * 更新 and 签收 on a row. Each test is a new device whose parcels were queried through the app first.
 */
@RunWith(RobolectricTestRunner::class)
class MyParcelsTest {
    private val app = ListsHost.app()
    private var device: String? = null

    @Before
    fun newDevice() {
        // Each test gets a new device id, so parcels and ad events from earlier tests do not show
        // up in its lists or counts.
        device = ListsHost.device()
    }

    /**
     * phone defaults to empty, which means no phone tail is sent.
     */
    private fun query(no: String, phone: String = "") {
        var code: Int? = null
        // The callback records the response code. A null response leaves code null, so that case
        // ends in the await's timeout instead of the 200 check.
        GlobalApi.queryLogistics(QueryLogisticsBean("", no, phone), ApiCallback { code = it?.code })
        TestHost.await { code != null }
        assertEquals(200, code)
    }

    /** The my-parcels page showing its status tab [title]. */
    private fun statusTab(title: String): DynamicFragment {
        val tabs = ListsHost.tab<SearchFragment>(R.id.navigation_express)
        // An unknown title gives index -1, and no page is tagged f-1, so the await below times
        // out.
        val index = tabs.tabTitles.indexOf(title)
        // Passing false switches pages without the scroll animation, so only the new page's
        // creation needs looper time.
        tabs.binding.viewPager.setCurrentItem(index, false)
        // The status pages belong to SearchFragment's own pager, so their tags live in its child
        // fragment manager.
        TestHost.await { tabs.childFragmentManager.findFragmentByTag("f$index")?.isResumed == true }
        return tabs.childFragmentManager.findFragmentByTag("f$index") as DynamicFragment
    }

    /**
     * Ad rows are dropped, so the checks compare only parcel numbers, in list order.
     */
    private fun DynamicFragment.orders() = allListAdapter!!.items.filterNot { it.isAd }.map { it.no }

    private fun DynamicFragment.tap(row: Int, id: Int) {
        // A row has a view holder only after the list has been laid out, and that needs looper
        // time.
        TestHost.await { binding.recyAllList.findViewHolderForAdapterPosition(row) != null }
        binding.recyAllList.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(id)!!.performClick()
    }

    private fun nextDetail(): Intent {
        var next: Intent? = null
        TestHost.await { next = shadowOf(app).nextStartedActivity; next != null }
        assertEquals(LogisticsDetailActivity::class.java.name, next!!.component!!.className)
        return next!!
    }

    /** The ad events this device logged: a reward video loaded (B0104), and shown from the update button (B0102, place 4000). */
    private fun adEvents(type: String) = TestHost.server.logEvents()
        .filter { it["hardwareinfo"] == device && it["type"] == type && it["adformat"] == "reward_video" }

    /**
     * Place 4000 counts only reward videos shown from the update button.
     */
    private fun rewardShows() = adEvents("B0102").count { it["ocode"] == "4000" }

    @Test
    fun eachStatusTabListsTheDevicesParcelsInThatStatusAndAnEmptyOneShowsItsEmptyView() {
        // Of these three parcels, the assertion below expects JD and SF under delivery, in that
        // order, and YT elsewhere.
        query("SF1402357786214", "5678")
        query("JD0098765432101")
        query("YT7512345678901")

        val delivering = statusTab("派送中")
        TestHost.await { delivering.orders().isNotEmpty() }
        assertEquals(listOf("JD0098765432101", "SF1402357786214"), delivering.orders())

        val returned = statusTab("退回")
        // An empty list shows the adapter's state view, and the view being attached to the window
        // shows it is on screen.
        TestHost.await { returned.allListAdapter!!.stateView!!.isAttachedToWindow }
        assertTrue(returned.allListAdapter!!.items.isEmpty())
    }

    @Test
    fun aParcelWhoseTraceListIsEmptyShowsItsRowWithoutATime() {
        val all = statusTab("全部")
        // The injected answer is fed only after the page's first result has arrived, so that
        // result cannot arrive later and replace it.
        TestHost.await { all.getViewModel().logisticsResult.value != null }
        // the history's answer as the list call hands it on, for a parcel with no trace entry yet
        DynamicOrderCallback(all.getViewModel()).onSuccess(OrderListBean().apply {
            // The trace list is empty, which is the case under test.
            data = listOf(OrderListBean.DataDTO().apply { no = "YT7512345678999"; status_detail = "0"; status_desc = "待揽件"; list = emptyList() })
        })
        TestHost.await { all.orders() == listOf("YT7512345678999") }
        TestHost.await { all.binding.recyAllList.findViewHolderForAdapterPosition(0) != null }
        // With no trace entry, the time field must stay empty text.
        assertEquals("", all.binding.recyAllList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_date_time)!!.text.toString())
    }

    @Test
    fun updateOpensTheRefreshedDetailOnEveryTapAndAfterTheRewardVideoInAdMode() {
        // ad mode, as the splash sets it for adSwitch 1 without the privacy dialog, and the ad SDK it starts
        AppSettings.getInstance().setAdMode("1")
        // This query gives the phone tail 1234. The detail page's later request leaves it out.
        query("SF1402357786300", "1234")
        val awaiting = statusTab("待取件")
        // Starting the ad SDK with a live activity lets a reward video load, and a B0104 event in
        // the log marks that it did.
        ProductEnvConstance.initsdk(awaiting.requireActivity())
        TestHost.await { adEvents("B0104").isNotEmpty() }
        TestHost.await { awaiting.orders() == listOf("SF1402357786300") }
        val parcel = awaiting.allListAdapter!!.items.first { !it.isAd }
        lateinit var detail: Intent
        // Each of the first three taps must open the detail with no reward video shown. The fourth
        // tap must bring exactly one, which is awaited after the loop.
        repeat(4) {
            awaiting.tap(0, R.id.tv_update)
            detail = nextDetail()
            assertEquals("update", detail.getStringExtra("isfrom"))
            // The tapped row travels to the detail as a parcelable extra, so its number must be
            // the queried one.
            assertEquals("SF1402357786300", detail.getParcelableExtra<OrderListBean.DataDTO>("logistics_list")!!.no)
            if (it < 3) assertEquals(0, rewardShows())
        }
        TestHost.await { rewardShows() == 1 }

        // the detail asks again without the phone tail this device gave before, and shows the server's answer
        ShadowToast.reset()
        val shown = Robolectric.buildActivity(LogisticsDetailActivity::class.java, detail).setup().get()
        TestHost.await { ShadowToast.getTextOfLatestToast() == "更新成功" }
        assertEquals("待取件", shown.binding.tvType.text.toString())
        // The detail's trace must match the remarks of the row that was tapped.
        assertEquals(parcel.list.map { it.remark }, shown.trace())
    }

    @Test
    fun signForMovesTheParcelToTheSignedStatus() {
        query("KYE300045671234", "8890")
        val inTransit = statusTab("运输中")
        TestHost.await { inTransit.orders() == listOf("KYE300045671234") }
        // Signing takes the parcel out of the in-transit page, and the await below waits for its
        // list to become empty.
        inTransit.tap(0, R.id.tv_index_qianshou)
        TestHost.await { inTransit.orders().isEmpty() }

        val all = statusTab("全部")
        TestHost.await { all.orders().isNotEmpty() }
        // The parcel now appears under All with the signed status.
        assertEquals("已签收", all.allListAdapter!!.items.first { !it.isAd }.statusDesc)
    }
}

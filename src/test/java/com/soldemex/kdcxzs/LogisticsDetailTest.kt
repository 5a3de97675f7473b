/*
 * Opens CodeVerifyActivity and LogisticsDetailActivity directly with intents, as a newly
 * registered device, and checks their screens against the stub server's own answers. Expected
 * traces come from GlobalApi.queryLogistics for the same number and phone, so the tests hold no
 * copy of the server's data. Ad mode is entered by setting the mode and starting the ad SDK until
 * both ad formats report loaded. Shown ads are read back from the server's event log, filtered to
 * this device. Each started screen is taken from the shadow's started queue and built by the test,
 * since Robolectric does not launch it.
 */
package com.soldemex.kdcxzs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import app.dialog.OrderTextDialog
import app.prefs.AppSettings
import com.ok.common.api.GlobalApi
import com.soldemex.kdcxzs.ui.activity.CodeVerifyActivity
import com.soldemex.kdcxzs.ui.activity.LogisticsDetailActivity
import com.soldemex.kdcxzs.ui.activity.SearchListActivity
import com.valsazo.http.base.tool.lib_hlyj_base.ProductEnvConstance
import com.valsazo.http.base.tool.lib_hlyj_base.bean.OrderListBean
import com.valsazo.http.base.tool.lib_hlyj_base.bean.QueryLogisticsBean
import com.valsazo.http.base.tool.lib_hlyj_base.bean.QueryLogisticsResultBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The logistics detail screen and the phone-digits screen, ad-free and in ad mode. Each test is a new device. */
@RunWith(RobolectricTestRunner::class)
class LogisticsDetailTest {
    /**
     * Initializers run in order: the fresh process and phone come first, then the device
     * registration that needs the server.
     */
    private val app = ListsHost.app()
    /**
     * The id filters the shared server's event log down to this test's ads.
     */
    private val device = ListsHost.device()

    init {
        // past the first detail's crash screen, as CrashRestartTask leaves the device (AppLifecycleTest)
        AppSettings.getInstance().putBoolean("isCrash", true)
    }

    /** Ad mode as the launch leaves it for adSwitch 1: the mode, and the ad SDK started with its ads loaded. */
    private fun adMode() {
        // Mode first, then the SDK; the wait below ends only once both formats have logged a B0104
        // event for this device.
        AppSettings.getInstance().setAdMode("1")
        // A throwaway activity serves as the SDK's host.
        ProductEnvConstance.initsdk(Robolectric.buildActivity(Activity::class.java).setup().get())
        // substringBefore('@') turns reward_video@21 into reward_video, the format alone.
        TestHost.await { ads("B0104").map { it.substringBefore('@') }.containsAll(listOf("interstitial", "reward_video")) }
    }

    /** This device's ad events of [type] (B0104 loaded, B0102 shown) as format@place. */
    private fun ads(type: String) = TestHost.server.logEvents()
        .filter { it["hardwareinfo"] == device && it["type"] == type }.map { it["adformat"] + "@" + it["ocode"] }

    /**
     * Calls the API directly, not through a screen, with the number and the phone tail; the empty
     * first argument is passed as is.
     */
    private fun query(no: String, phone: String = ""): QueryLogisticsResultBean {
        var answer: QueryLogisticsResultBean? = null
        GlobalApi.queryLogistics(QueryLogisticsBean("", no, phone)) { answer = it }
        TestHost.await { answer != null }
        return answer!!
    }

    /**
     * setClass points the given intent, possibly one the app started, at the class to build.
     */
    private fun <A : Activity> open(type: Class<A>, intent: Intent): A =
        Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get()

    private fun started(from: Activity, type: Class<*>): Intent {
        // Peeking waits without consuming; the next call then takes the intent and checks its
        // class.
        TestHost.await { shadowOf(from).peekNextStartedActivity() != null }
        return shadowOf(from).nextStartedActivity.also { assertEquals(type.name, it.component!!.className) }
    }

    /** Types [digits] box by box, where the focus is, and submits. */
    private fun CodeVerifyActivity.submit(digits: String) {
        val boxes = binding.run { listOf<EditText>(edit1, edit2, edit3, edit4) }
        // Typing starts at the first box; each digit must move the focus to the next box, which is
        // checked before the digit is typed.
        boxes[0].requestFocus()
        for ((i, digit) in digits.withIndex()) {
            assertTrue(boxes[i].isFocused)
            // Types into whichever box has the focus, as a keyboard would.
            boxes.first { it.isFocused }.setText(digit.toString())
        }
        binding.btnCodeVerify.performClick()
    }

    private fun LogisticsDetailActivity.icon() = shadowOf(binding.imgType.drawable).createdFromResId

    @Test
    fun theRightTailOpensTheDetailWithCourierStatusAndTraceAndBackReturnsOk() {
        // Both modes run on the same device, one after the other.
        for (mode in listOf("0", "1")) {
            if (mode == "0") AppSettings.getInstance().setAdMode(mode) else adMode()
            val verify = open(CodeVerifyActivity::class.java, Intent().putExtra("order_no", "SF1402357786214"))
            // Three digits are too few: a toast and no screen started.
            verify.submit("567")
            assertEquals("请输入完整手机号后四位", ShadowToast.getTextOfLatestToast())
            assertNull(shadowOf(verify).nextStartedActivity)
            // Filling the fourth box makes the tail 5678.
            verify.binding.edit4.setText("8")
            verify.binding.btnCodeVerify.performClick()

            // The intent the verify screen started is built here into the detail screen.
            val detail = open(LogisticsDetailActivity::class.java, started(verify, LogisticsDetailActivity::class.java))
            assertEquals("顺丰速运|SF1402357786214", detail.binding.txtDanhao.text.toString())
            assertEquals("派送中", detail.binding.tvType.text.toString())
            assertEquals(R.mipmap.ic_status_delivery, detail.icon())
            // The expected trace is the server's answer for the same number and tail, remark by
            // remark.
            assertEquals(query("SF1402357786214", "5678").data!!.list!!.map { it.remark }, detail.trace())

            detail.binding.mIncludeTitle.headBack.performClick()
            assertTrue(detail.isFinishing)
            // Back finishes with RESULT_OK for the screen that started it.
            assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
        }
    }

    @Test
    fun aWrongTailOrASharedNumberShowsWhatTheServersCodeSays() {
        val wrong = open(CodeVerifyActivity::class.java, Intent().putExtra("order_no", "SF1402357786214"))
        // A wrong tail for the sf number ends in OrderTextDialog.
        wrong.submit("0000")
        TestHost.await { ShadowDialog.getLatestDialog() is OrderTextDialog }

        // a number two couriers carry (206801): the courier pick list gets the number
        val shared = open(CodeVerifyActivity::class.java, Intent().putExtra("order_no", "7700112233445"))
        shared.submit("1234")
        assertEquals("7700112233445", started(shared, SearchListActivity::class.java).getStringExtra("danhao"))
    }

    /** A parcel from the list with an old trace. */
    private fun stale(no: String) = OrderListBean.DataDTO().apply {
        // Status 1 and a single placeholder remark, so the updated trace visibly differs.
        setNo(no)
        setStatusDetail("1")
        setList(listOf(OrderListBean.DataDTO.ListDTO().apply { setRemark("旧轨迹") }))
    }

    /** Update asks the server again and shows its trace. */
    private fun updates(no: String) {
        val detail = open(LogisticsDetailActivity::class.java, Intent().putExtra("logistics_list", stale(no)))
        assertEquals(listOf("旧轨迹"), detail.trace())
        // Cleared so that the wait below sees only the update's toast.
        ShadowToast.reset()
        detail.binding.rvType1Gengxin.performClick()
        TestHost.await { ShadowToast.getTextOfLatestToast() == "更新成功" }
        // After the toast the list holds the server's fresh trace.
        assertEquals(query(no).data!!.list!!.map { it.remark }, detail.trace())
    }

    @Test
    fun updateRequeriesAtOnceAdFreeAndAfterTheRewardVideoInAdMode() {
        AppSettings.getInstance().setAdMode("0")
        updates("YT7512345678901")
        // opened by my parcels' 更新 (isfrom update), the detail shows the server's answer at once
        val fromList = open(LogisticsDetailActivity::class.java,
            Intent().putExtra("logistics_list", stale("JD0098765432101")).putExtra("isfrom", "update"))
        // Waits on the status text, which changes once the server's answer is shown.
        TestHost.await { fromList.binding.tvType.text.toString() == "派送中" }
        assertEquals(query("JD0098765432101").data!!.list!!.map { it.remark }, fromList.trace())
        // an sf number needs the phone tail: update opens the phone-digits screen
        val sf = open(LogisticsDetailActivity::class.java, Intent().putExtra("logistics_list",
            OrderListBean.DataDTO().apply { setNo("SF1402357786214"); setStatusDetail("1") }))
        // The parcel carries no phone tail, so update cannot query directly.
        sf.binding.rvType1Gengxin.performClick()
        assertEquals("SF1402357786214", started(sf, CodeVerifyActivity::class.java).getStringExtra("order_no"))

        adMode()
        // In ad mode update shows the reward video before it re-queries.
        updates("75312345678901")
        // the update's reward video (place 21) showed once before the re-query
        TestHost.await { "reward_video@21" in ads("B0102") }
        // Exactly one such event: the video showed once.
        assertEquals(1, ads("B0102").count { it == "reward_video@21" })

        // an answer other than 200 is no update: the server's message shows
        open(LogisticsDetailActivity::class.java, Intent().putExtras(Bundle().apply {
            // No status and isfrom update: the detail re-queries on open.
            putParcelable("logistics_list", OrderListBean.DataDTO().apply { setNo("SF1402357786214") })
            putString("isfrom", "update")
        }))
        // Without a phone tail the sf number gets a non-200 answer, and that answer's message is
        // the expected toast.
        TestHost.await { ShadowToast.getTextOfLatestToast() == query("SF1402357786214").msg }
    }

    @Test
    fun signForSignsOnTheServerAndShowsItInBothModes() {
        // Each mode signs its own number, so the second pass does not start from a number the
        // first already signed.
        for ((mode, no) in listOf("0" to "1151234567890", "1" to "4312345678901")) {
            if (mode == "0") AppSettings.getInstance().setAdMode(mode) else adMode()
            // Opened with a live query's data, the extra that HomeHost.queried reads after a typed
            // search.
            val detail = open(LogisticsDetailActivity::class.java, Intent().putExtra("logistics_search", query(no).data))
            detail.binding.rvQianshou.performClick()
            TestHost.await { ShadowToast.getTextOfLatestToast() == "签收成功" }
            assertEquals("已签收", detail.binding.tvType.text.toString())
            // The icon switches with the status.
            assertEquals(R.mipmap.ic_status_signed, detail.icon())
            ShadowToast.reset()

            var signed: OrderListBean? = null
            // The server's list for status 4 must now hold the signed number.
            GlobalApi.queryLogisticsList(mutableListOf("4")) { signed = it }
            TestHost.await { signed != null }
            assertTrue(signed!!.data.any { it.no == no })
        }
    }
}

/** The trace the detail screen shows, newest first. */
internal fun LogisticsDetailActivity.trace(): List<String> {
    // Runs pending main-thread work so the list has bound its rows before they are read.
    shadowOf(mainLooper).idle()
    val list = binding.recyLogisticDetail
    // Reads only the attached rows, in display order; rows not laid out are not counted.
    return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_remark)!!.text.toString() }
}

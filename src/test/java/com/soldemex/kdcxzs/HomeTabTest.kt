package com.soldemex.kdcxzs

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import ads.AdType
import app.dialog.FunctionGuideDialog
import app.dialog.GuideDialog
import app.dialog.OrderDialog
import app.dialog.OrderTextDialog
import app.dialog.PrivacyAgreementDialog
import app.prefs.AppSettings
import app.util.ActivityNavigator
import com.google.gson.JsonParser
import com.soldemex.kdcxzs.ui.activity.CodeVerifyActivity
import com.soldemex.kdcxzs.ui.activity.LogisticsDetailActivity
import com.soldemex.kdcxzs.ui.activity.MainActivity
import com.soldemex.kdcxzs.ui.activity.SearchListActivity
import com.soldemex.kdcxzs.ui.fragment.IndexFragment
import com.valsazo.http.base.tool.lib_hlyj_base.bean.Data
import com.valsazo.http.base.tool.lib_hlyj_base.bean.OrderListBean
import com.valsazo.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The home tab (jobs 3, 7, 8), reached from the launcher as the user reaches it. */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var main: ActivityController<MainActivity>

    @After
    fun leaveThePhone() = HomeHost.newPhone()

    /** The server and the launch in one switch mode, then MainActivity's home page. */
    private fun home(vararg switches: Pair<String, String>) = HomeHost.home(*switches).also { main = HomeHost.main }

    private fun IndexFragment.query(no: String) = HomeHost.query(this, no)

    private fun <T> started(type: Class<T>) = HomeHost.started(type)

    private fun dialogText(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextView>(id)!!.text.toString()

    /** A data file with one more parcel: a phone-checked courier's number without its letter prefix. */
    private fun withPhoneTailParcel(): Pair<String, String> {
        val data = JsonParser.parseString(File("stubs/server/parcels.json").readText()).asJsonObject
        data["parcels"].asJsonArray.add(JsonParser.parseString(
            """{"no":"289012345678","com":"shunfeng","phone":"4321","status_detail":"2","status_desc":"运输中","list":[]}"""))
        val file = File.createTempFile("parcels", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        return "parcelsFile" to file.absolutePath
    }

    @Test
    fun aTypedNumberIsQueriedAndEachAnswerRoutesAsItsCodeSays() {
        val home = home(withPhoneTailParcel())
        home.query("")
        assertEquals("请先填写单号", ShadowToast.getTextOfLatestToast())

        home.query("sf1402357786214")
        assertEquals("sf1402357786214", started(CodeVerifyActivity::class.java).getStringExtra("order_no"))

        home.query("YT7512345678901")
        assertEquals("YT7512345678901", HomeHost.queried())

        home.query("7700112233445")
        assertEquals("7700112233445", started(SearchListActivity::class.java).getStringExtra("danhao"))

        home.query("YT0000000001")
        TestHost.await { ShadowDialog.getLatestDialog() is OrderDialog }
        assertEquals("YT0000000001", dialogText(R.id.tv_danhao))

        home.query("289012345678")
        TestHost.await { ShadowDialog.getLatestDialog() is OrderTextDialog }

        home.query("YT7512345678999")
        TestHost.await { ShadowToast.getTextOfLatestToast() == "暂无物流轨迹信息" }
    }

    @Test
    fun inAdModeTheQueryRunsAfterTheRewardVideo() {
        val home = home("adSwitch" to "1", "privacySwitch" to "0")
        TestHost.await { ShadowDialog.getLatestDialog() is GuideDialog }
        home.query("YT7512345678901")
        assertEquals("YT7512345678901", HomeHost.queried())
        TestHost.await { HomeHost.shown("reward_video", 30) == 1 }
    }

    @Test
    fun aQueryTheServerDoesNotAnswerToastsTheFailure() {
        val home = home()
        val port = TestHost.server.port()
        TestHost.server.stop()
        try {
            home.query("YT7512345678901")
            TestHost.await { ShadowToast.getTextOfLatestToast()?.startsWith("查询失败，请稍后再试") == true }
        } finally {
            TestHost.server.start(port, emptyMap<String, String>())
        }
    }

    @Test
    fun theListShowsTheParcelsOutForDeliveryOrAwaitingPickupAndATapOpensThatParcel() {
        val home = home()
        for (no in listOf("JD0098765432101", "YT7512345678901", "1151234567890")) {
            home.query(no)
            started(LogisticsDetailActivity::class.java)
        }
        main.pause().resume() // back from the detail screen
        TestHost.await { home.adapter!!.items.size == 2 }
        assertEquals(listOf("1151234567890", "JD0098765432101"), home.adapter!!.items.map { it.no })

        val list = home.binding!!.recyIdnexList
        TestHost.await { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = started(LogisticsDetailActivity::class.java)
        assertEquals("JD0098765432101", detail.getParcelableExtra<OrderListBean.DataDTO>("logistics_list")!!.no)
    }

    @Test
    fun aHomeTabLeftBeforeItsFirstInterstitialIsMissedTakesNoFurtherStep() {
        // the system restores the main screen in a new process (no splash, so no ad SDK: the interstitial is missed),
        // and the user leaves before that answer arrives; in ad mode 2 before the guide, in mode 1 after it
        for ((mode, guideSeen) in listOf("2" to false, "1" to true)) {
            TestHost.freshProcess()
            AppSettings.getInstance().setAdMode(mode)
            AppSettings.getInstance().putBoolean("is_show_function_dialoh", guideSeen)
            val state = Bundle()
            Robolectric.buildActivity(MainActivity::class.java).setup().saveInstanceState(state).pause().stop().destroy()
            Robolectric.buildActivity(MainActivity::class.java).create(state).start().restoreInstanceState(state)
                .postCreate(state).resume().pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun firstEntryRunsInterstitialGuideAgreementAndClipboardOnceInThatOrder() {
        HomeHost.clipboard("YT7512345678901")
        home("adSwitch" to "1", "privacySwitch" to "0")
        TestHost.await { ShadowDialog.getLatestDialog() is GuideDialog }
        TestHost.await { HomeHost.shown("interstitial", 2) == 1 }
        (ShadowDialog.getLatestDialog() as GuideDialog).rootLayout.performClick()

        TestHost.await { ShadowDialog.getLatestDialog() is PrivacyAgreementDialog }
        TestHost.await { HomeHost.shown("reward_video", 4) == 1 }
        TestHost.await { TestHost.cached(AdType.interstitial) } // one id each: the cache refills after each shown ad
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.agree_layout)!!.performClick()

        // the clipboard's number is offered, and its tap queries it after the reward video
        TestHost.await { ShadowDialog.getLatestDialog() is FunctionGuideDialog }
        assertEquals("YT7512345678901", dialogText(R.id.tv_title))
        TestHost.await { TestHost.cached(AdType.reward_video) }
        (ShadowDialog.getLatestDialog() as FunctionGuideDialog).rootLayout.performClick()
        assertEquals("YT7512345678901", HomeHost.queried())
        TestHost.await { HomeHost.shown("reward_video", 30) == 1 }

        // the next entry: its interstitial, then only the clipboard check, which offers no plain text
        HomeHost.clipboard("快递到了吗？")
        val dialogs = ShadowDialog.getShownDialogs().size
        TestHost.await { TestHost.cached(AdType.interstitial) }
        Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        TestHost.await { HomeHost.shown("interstitial", 2) == 2 }
        TestHost.await { HomeHost.shown("native", 18) == 2 } // no number: the feed ad in its place
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
    }
}

/** The home tab as the user reaches it, and what the tests read of the app's ads (shared by the home tests). */
object HomeHost {
    private val app get() = RuntimeEnvironment.getApplication()
    lateinit var main: ActivityController<MainActivity>

    /** Starts the server in [switches]' mode, launches the splash, agrees where it asks, follows it to MainActivity. */
    fun home(vararg switches: Pair<String, String>): IndexFragment {
        newPhone()
        TestHost.phone(app)
        main = TestHost.launchToMain(app, *switches, timeoutMillis = 20_000)
        var page: IndexFragment? = null
        TestHost.await { page = main.get().supportFragmentManager.findFragmentByTag("f0") as IndexFragment?; page?.isResumed == true }
        return page!!
    }

    /**
     * The app's preferences helper is a process-wide singleton, so it outlives Robolectric's application between
     * tests: forgetting its device id makes the next launch a new phone, with its own history on the server.
     */
    fun newPhone() = BaseModuleSpUtils.getInstance().putString("hardwareinfo", "")

    /** Types [no] and taps 查询, a second after the last tap (the button drops quicker taps). */
    fun query(home: IndexFragment, no: String) {
        TestHost.await { System.currentTimeMillis() - ActivityNavigator.lastCheckTime >= 1000 }
        home.binding!!.editSearch.setText(no)
        home.binding!!.tvSearch.performClick()
    }

    fun <T> started(type: Class<T>): Intent = started(type.name)

    /** The next activity the app started (by class, or by action where it names none), results asked included. */
    fun started(name: String): Intent {
        var next: Intent? = null
        // the ad-mode splash may start MainActivity once more after it finished: that start is the launch's
        TestHost.await { next = shadowOf(app).nextStartedActivity; next != null && next!!.component?.className != MainActivity::class.java.name }
        assertEquals(name, next!!.component?.className ?: next!!.action)
        return next!!
    }

    /** The number whose detail screen the query opened. */
    fun queried() = started(LogisticsDetailActivity::class.java).getParcelableExtra<Data>("logistics_search")!!.no

    fun clipboard(text: String) =
        app.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText("", text))

    /** How many ads of [format] this device showed for the app's place [ocode] (the server's B0102 log). */
    fun shown(format: String, ocode: Int): Int {
        val device = BaseModuleSpUtils.getInstance().getString("hardwareinfo")
        return TestHost.server.logEvents().count {
            it["hardwareinfo"] == device && it["type"] == "B0102" && it["adformat"] == format && it["ocode"] == "$ocode"
        }
    }
}

package com.bravanix.ad.mds.utils

import A0.m_2
import A0.p_2
import D.f
import D.n_2
import D.r_2
import D.s_2
import D.u_2
import J2.c
import N0.E_2
import Q.A_2
import Q.q_2
import T.k_2
import U0.h
import Z.l_2
import ads.AdController
import ads.AdType
import adshow.InterstitialResultHandler
import android.app.Activity
import android.content.Context
import android.os.IBinder
import android.os.RemoteException
import android.util.Log
import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.valsazo.http.base.tool.lib_hlyj_base.CommonHelper
import com.valsazo.http.base.tool.lib_hlyj_base.bean.QueryLogisticsResultBean
import com.valsazo.http.base.tool.lib_hlyj_base.bean.SignForBeanResult
import com.valsazo.http.base.tool.lib_hlyj_base.net.ApiCallback
import com.valsazo.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils
import com.valsazo.http.base.tool.lib_hlyj_base.utils.JsonUtil
import com.soldemex.kdcxzs.ui.activity.HotSplashActivity
import com.soldemex.kdcxzs.viewmodel.CodeVerifyViewModel
import com.soldemex.kdcxzs.viewmodel.DynamicViewModel
import com.soldemex.kdcxzs.viewmodel.SearchListViewModel
import com.ok.common.api.GlobalApi
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.dfa.GDTAppDialogClickListener
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.comm.util.AdError
import com.tencent.mmkv.MMKV
import h1.b
import app.handler.e_2
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.PrintStream
import java.lang.reflect.Type
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Locale
import java.util.Optional
import java.util.ResourceBundle
import k.D_2
import k.f0_2
import kotlin.jvm.internal.B_2
import kotlin.jvm.internal.F_2
import observer.ObserverAdapter
import okhttp3.ResponseBody

// One callback object shared by several SDK and UI listeners: [kind] picks the role an
// instance plays and [target] holds the object that role works on.
class AdSettings2(
    @JvmField var target: Any?,
    @JvmField var kind: Int
) : m_2,
    f,
    F.a_2,
    c,
    JsonSerializationContext,
    JsonDeserializationContext,
    q_2,
    K.c,
    k_2,
    h,
    b,
    l_2,
    ApiCallback, g3.l_2, junit.framework.b, NativeADEventListener, UnifiedBannerADListener, GDTAppDialogClickListener, NativeADUnifiedListener {

    /**
     * initialTarget supplies the default target for this kind, and null for kinds it does not
     * list.
     */
    constructor(kind: Int) : this(initialTarget(kind), kind)

    /**
     * The map is copied before wrapping, so later changes to builder.a do not show through.
     */
    constructor(builder: com.bumptech.glide.e_2) : this(Collections.unmodifiableMap(HashMap(builder.a)), 22)

    constructor(context: Context) : this(A0.b(context, 10), 8)

    /**
     * z0.d and RemoteException pass through unchanged, and any other exception is wrapped in z0.d,
     * so callers only ever see these two types. Kind 1 delegates to an A0.o_2 target and every
     * other kind to a p_2 target.
     */
    @Throws(RemoteException::class)
    override fun d(binder: IBinder?): String? = when (kind) {
        1 -> {
            try {
                (target as A0.o_2).b(binder)
            } catch (exception: z0.d) {
                throw exception
            } catch (exception: RemoteException) {
                throw exception
            } catch (exception: Exception) {
                throw z0.d(exception)
            }
        }
        else -> {
            try {
                (target as p_2).b(binder)
            } catch (exception: z0.d) {
                throw exception
            } catch (exception: RemoteException) {
                throw exception
            } catch (exception: Exception) {
                throw z0.d(exception)
            }
        }
    }

    /**
     * Big-endian 16-bit value from two bytes. Kotlin evaluates the left read first, so bytes 0x12
     * then 0x34 give 0x1234 (4660). Ending after either byte throws from s().
     */
    override fun f(): Int {
        return ((s().toInt() shl 8) or s().toInt())
    }

    /**
     * Negative counts skip nothing and return 0. When the stream's skip() makes no progress, one
     * byte is read to tell a stalled stream from end of input. For example, with total 10, a skip
     * of 4 and then 0, followed by a successful read, remaining becomes 5 and the loop goes on.
     * The return value is the number of bytes actually passed, which is less than total only at
     * end of input.
     */
    override fun skip(total: Long): Long {
        if (total < 0L) {
            return 0L
        }
        var remaining = total
        while (remaining > 0L) {
            val stream = target as InputStream
            val skipped = stream.skip(remaining)
            if (skipped > 0L) {
                remaining -= skipped
                continue
            }
            if (stream.read() == -1)
                break
            remaining -= 1L
        }
        return total - remaining
    }

    /**
     * read() gives 0..255 or -1. Only -1 (end of input) throws, so every returned value is
     * non-negative.
     */
    override fun s(): Short {
        val read = (target as InputStream).read()
        if (read == -1) {
            throw T.j()
        }
        return read.toShort()
    }

    /**
     * The target must be a StringBuilder, as set up for kind 6.
     */
    fun appendChar(ch: Char) {
        try {
            (target as StringBuilder).append(ch)
        } catch (ioException: IOException) {
            throw RuntimeException("Could not write description", ioException)
        }
    }

    fun appendString(text: String?) {
        try {
            (target as StringBuilder).append(text as CharSequence?)
        } catch (ioException: IOException) {
            throw RuntimeException("Could not write description", ioException)
        }
    }

    /**
     * For kind 6 this returns everything appended so far.
     */
    override fun toString(): String = when (kind) {
        6 -> (target as StringBuilder).toString()
        17 -> "${super.toString()}{fragment=${target as Z.j}}"
        18 -> "${super.toString()}{fragment=${target as SupportRequestManagerFragment}}"
        else -> super.toString()
    }

    /**
     * The 64 KiB buffer is borrowed from the pool in target and always handed back in finally,
     * even on failure. On success the stream is closed twice; the IOException from the second
     * close is dropped. An IOException returns false and is logged only when DEBUG (level 3)
     * logging is enabled for the tag.
     */
    override fun r(data: Any?, file: File?, options: K.o_2?): Boolean {
        val input = data as InputStream
        val arrayPool = target as N.i
        val buffer = arrayPool.c(65536, ByteArray::class.java) as ByteArray
        var success = false
        var output: OutputStream? = null
        try {
            output = FileOutputStream(file)
            while (true) {
                val read = input.read(buffer)
                if (read == -1)
                    break
                output.write(buffer, 0, read)
            }
            output.close()
            success = true
        } catch (ioException: IOException) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", ioException)
            }
        } finally {
            if (output != null) {
                try {
                    output.close()
                } catch (ignored: IOException) {
                }
            }
            arrayPool.g(buffer)
        }
        return success
    }

    override fun m(factory: Q.x_2?): Q.p_2 = when (kind) {
        10 -> Q.c(target as A_2, 1)
        else -> R.a_2(target as AdSettings2)
    }

    /**
     * Descendants with no request manager are skipped, and the set drops duplicates shared by
     * several fragments.
     */
    override fun n(): Set<com.bumptech.glide.l_2> {
        when (kind) {
            17 -> {
                val descendants = (target as Z.j).a()
                val requestManagers = HashSet<com.bumptech.glide.l_2>(descendants.size)
                for (fragment in descendants) {
                    val requestManager = (fragment as Z.j).d
                    if (requestManager != null) {
                        requestManagers.add(requestManager)
                    }
                }
                return requestManagers
            }
            else -> {
                val descendants = (target as SupportRequestManagerFragment).a()
                val requestManagers = HashSet<com.bumptech.glide.l_2>(descendants.size)
                for (fragment in descendants) {
                    val requestManager = (fragment as SupportRequestManagerFragment).g
                    if (requestManager != null) {
                        requestManagers.add(requestManager)
                    }
                }
                return requestManagers
            }
        }
    }

    /**
     * Kind 27 shares flag f with onADReceive, so only the first of success or failure is reported.
     * A null error is reported as code -1 with a fixed message.
     */
    override fun onNoAD(error: AdError?) {
        when (kind) {
            27 -> {
                val loader: D_2 = target as D_2
                if (!loader.f) {
                    loader.f = true
                    loader.h.d.notifyAdFailed(
                        if (error != null) error.errorCode else -1,
                        if (error != null) error.errorMsg else "位置错误"
                    )
                }
            }
            else -> {
                a.a_2.a("onNoAD adError = $error")
                val loader = target as l.h
                if (loader.b != null) {
                    val create = MediationValueSetBuilder.create()
                    create.add(50006, l.l_2(error))
                    loader.b.call(60001, create.build(), null)
                }
            }
        }
    }

    /**
     * A null list sends nothing. Each entry is wrapped in an l.j with c set to false before the
     * batch is passed on.
     */
    override fun onADLoaded(nativeADDataRefs: List<NativeUnifiedADData?>?) {
        a.a_2.a("onADLoaded native list = " + nativeADDataRefs + " list.size = " + (if (nativeADDataRefs != null) nativeADDataRefs.size else 0))
        val loader = target as l.h
        if (loader.b != null && nativeADDataRefs != null) {
            val create = MediationValueSetBuilder.create()
            val arrayList = ArrayList<l.j>(nativeADDataRefs.size)
            nativeADDataRefs.forEach { nativeUnifiedADData ->
                val nativeAd = l.j()
                nativeAd.c = false
                nativeAd.d = l.i(nativeAd)
                nativeAd.a_6 = nativeUnifiedADData
                arrayList.add(nativeAd)
            }
            create.add(50015, arrayList)
            loader.b.call(60000, create.build(), null)
        }
    }

    /**
     * The splash log events are B0101 trigger, B0102 data, B0103 click, B0104 callback, B0105
     * error and B0106 show. ocode defaults to 0 when unset.
     */
    override fun onError(msg: String) {
        val ocode = BaseModuleSpUtils.getInstance().getInt("ocode", 0)
        val keyValues = arrayOf<Pair<String, Any?>>(
            "type" to "B0105",
            "seq" to CommonHelper.getSpInt(1, "seq"),
            "hardwareinfo" to BaseModuleSpUtils.getInstance().getString("hardwareinfo"),
            "adformat" to "splash",
            "ocode" to ocode,
            "time" to System.currentTimeMillis().toString()
        )
        // toMap() keeps insertion order, so the pairs are sent in the listed order.
        GlobalApi.sendLog(keyValues.toMap().toList())
    }

    /**
     * The price is set only when the view exists. Client bidding uses the eCPM when it is positive
     * and 0 otherwise, and multi-bidding uses the eCPM level. Success is notified even without a
     * view.
     */
    override fun onADReceive() {
        val loader: D_2 = target as D_2
        if (!loader.f) {
            loader.f = true
            val bannerView = loader.e
            val adapter = loader.h
            if (bannerView != null) {
                if (adapter.d.isClientBidding()) {
                    val ecpm = loader.e.getECPM()
                    if (ecpm > 0) {
                        loader.setCpm(ecpm.toDouble())
                    } else {
                        loader.setCpm(0.0)
                    }
                } else if (adapter.d.isMultiBidding()) {
                    loader.setCpmLevel(loader.e.getECPMLevel())
                }
            }
            adapter.d.notifyAdSuccess(loader, loader.mGMAd)
        }
    }

    /**
     * Kinds 25 and 26 notify their own ad types, and every other kind goes to the D_2 target.
     */
    override fun onADClicked() {
        when (kind) {
            25 -> {
                (target as k.m_2).notifyOnClickAd()
            }
            26 -> {
                (target as k.s_2).notifyOnClickAd()
            }
            else -> {
                val gmAd = (target as D_2).mGMAd
                gmAd?.call(1009, null, Void::class.java)
            }
        }
    }

    override fun onADExposed() {
        when (kind) {
            25 -> {
                (target as k.m_2).notifyOnShowAd()
            }
            else -> {
                (target as k.s_2).notifyOnShowAd()
            }
        }
    }

    override fun onADError(error: AdError?) {
    }

    override fun onADStatusChanged() {
    }

    override fun onADExposure() {
        val gmAd = (target as D_2).mGMAd
        gmAd?.call(1008, null, Void::class.java)
    }

    override fun onADClosed() {
        val gmAd = (target as D_2).mGMAd
        gmAd?.call(1014, null, Void::class.java)
    }

    override fun onADLeftApplication() {
        val gmAd = (target as D_2).mGMAd
        gmAd?.call(1016, null, Void::class.java)
    }

    /**
     * The button is forwarded only when both the init config and its callback exist.
     */
    override fun onButtonClick(button: Int) {
        val adapter = target as f0_2
        val initConfig = adapter.b_3
        if (initConfig != null && initConfig.initCallback != null) {
            val builder = MediationValueSetBuilder.create()
            builder.add(8095, button)
            adapter.b_3.initCallback.call(8212, builder.build(), Void::class.java)
        }
    }

    override fun onFinish() {
    }

    /**
     * ad!! throws NullPointerException when the ad is null, so nothing is logged then.
     */
    override fun reportSplashShow(ad: CSJSplashAd?, splashId: String?) {
        val ocode = BaseModuleSpUtils.getInstance().getInt("ocode", 0)
        val keyValues = arrayOf<Pair<String, Any?>>(
            "type" to "B0106",
            "seq" to CommonHelper.getSpInt(1, "seq"),
            "hardwareinfo" to BaseModuleSpUtils.getInstance().getString("hardwareinfo"),
            "adformat" to "splash",
            "placementid" to splashId,
            "adsourceid" to ad!!.mediationManager.showEcpm.slotId,
            "ocode" to ocode,
            "showid" to ad.mediationManager.showEcpm.requestId,
            "ecpm" to ad.mediationManager.showEcpm.ecpm,
            "time" to System.currentTimeMillis().toString()
        )
        GlobalApi.sendLog(keyValues.toMap().toList())
    }

    override fun reportSplashClick(ad: CSJSplashAd?, splashId: String?) {
        val ocode = BaseModuleSpUtils.getInstance().getInt("ocode", 0)
        val keyValues = arrayOf<Pair<String, Any?>>(
            "type" to "B0103",
            "seq" to CommonHelper.getSpInt(1, "seq"),
            "hardwareinfo" to BaseModuleSpUtils.getInstance().getString("hardwareinfo"),
            "adformat" to "splash",
            "placementid" to splashId,
            "adsourceid" to ad!!.mediationManager.showEcpm.slotId,
            "ocode" to ocode,
            "showid" to ad.mediationManager.showEcpm.requestId,
            "ecpm" to ad.mediationManager.showEcpm.ecpm,
            "time" to System.currentTimeMillis().toString()
        )
        GlobalApi.sendLog(keyValues.toMap().toList())
    }

    override fun reportSplashCallback(ad: CSJSplashAd?, adUnitId: String) {
        val ocode = BaseModuleSpUtils.getInstance().getInt("ocode", 0)
        val keyValues = arrayOf<Pair<String, Any?>>(
            "type" to "B0104",
            "seq" to CommonHelper.getSpInt(1, "seq"),
            "hardwareinfo" to BaseModuleSpUtils.getInstance().getString("hardwareinfo"),
            "adformat" to "splash",
            "placementid" to adUnitId,
            "adsourceid" to ad!!.mediationManager.showEcpm.slotId,
            "ocode" to ocode,
            "showid" to ad.mediationManager.showEcpm.requestId,
            "ecpm" to ad.mediationManager.showEcpm.ecpm,
            "time" to System.currentTimeMillis().toString()
        )
        GlobalApi.sendLog(keyValues.toMap().toList())
    }

    /**
     * The ocode comes from the caller here, not from stored settings.
     */
    override fun reportSplashData(ad: CSJSplashAd?, splashId: String?, mOcode: Int) {
        val keyValues = arrayOf<Pair<String, Any?>>(
            "type" to "B0102",
            "seq" to CommonHelper.getSpInt(1, "seq"),
            "hardwareinfo" to BaseModuleSpUtils.getInstance().getString("hardwareinfo"),
            "adformat" to "splash",
            "placementid" to splashId,
            "adsourceid" to ad!!.mediationManager.showEcpm.slotId,
            "ocode" to mOcode,
            "showid" to ad.mediationManager.showEcpm.requestId,
            "ecpm" to ad.mediationManager.showEcpm.ecpm,
            "time" to System.currentTimeMillis().toString(),
            "data" to JsonUtil.parseStringToJsonWithMsg(ad.mediationManager.showEcpm.sdkName)
        )
        GlobalApi.sendLog(keyValues.toMap().toList())
    }

    override fun <T> deserialize(json: JsonElement?, typeOfT: Type?): T {
        return (target as E_2).c.fromJson(json, typeOfT)
    }

    override fun serialize(src: Any?): JsonElement {
        return (target as E_2).c.toJsonTree(src)
    }

    override fun serialize(src: Any?, typeOfSrc: Type?): JsonElement {
        return (target as E_2).c.toJsonTree(src, typeOfSrc)
    }

    /**
     * An IOException reading standard input is rethrown wrapped in s_2.
     */
    override fun q(echoInput: Boolean): CharArray {
        return try {
            BufferedReader(InputStreamReader(System.`in`)).readLine().toCharArray()
        } catch (ioException: IOException) {
            throw s_2(ioException)
        }
    }

    override fun println(text: String?) {
        (target as PrintStream).println(text)
    }

    override fun h(text: String?) {
        (target as PrintStream).print(text)
    }

    /**
     * Kind 19 and the default take a QueryLogisticsResultBean and kind 20 takes a
     * SignForBeanResult. Any other type makes the cast throw.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            19 -> {
                (target as CodeVerifyViewModel).verifyResult.postValue(result as QueryLogisticsResultBean)
            }
            20 -> {
                (target as DynamicViewModel).logisticsResultView.postValue(result as SignForBeanResult)
            }
            else -> {
                (target as SearchListViewModel).queryResult.postValue(result as QueryLogisticsResultBean)
            }
        }
    }

    /**
     * Kind 20 ignores failures.
     */
    override fun onFailure(errorMessage: String) {
        when (kind) {
            19 -> {
                (target as CodeVerifyViewModel).verifyStatus.postValue(errorMessage)
            }
            20 -> {
            }
            else -> {
                (target as SearchListViewModel).errorMessage.postValue(errorMessage)
            }
        }
    }

    override fun onTrigger(adUnitId: String) {
        val keyValues = arrayOf<Pair<String, Any?>>(
            "type" to "B0101",
            "seq" to CommonHelper.getSpInt(1, "seq"),
            "hardwareinfo" to BaseModuleSpUtils.getInstance().getString("hardwareinfo"),
            "adformat" to "splash",
            "placementid" to adUnitId,
            "time" to System.currentTimeMillis().toString()
        )
        GlobalApi.sendLog(keyValues.toMap().toList())
    }

    /**
     * A null conversion result becomes an empty Optional rather than null.
     */
    @Throws(IOException::class)
    override fun o(value: Any?): Any? {
        val body = value as ResponseBody
        return Optional.ofNullable((target as g3.l_2).o(body))
    }

    /**
     * Formats by type. null becomes null, a String or Char is quoted with escapes,
     * Short/Long/Float become <5s>/<5L>/<1.5F>, and arrays become [a, b]. Everything else,
     * including Int and Double, becomes <value>.
     */
    override fun l(value: Any?): c {
        if (value == null) {
            appendString("null")
        } else if (value is String) {
            appendChar('"')
            for (index in 0 until value.length) {
                writeEscapedChar(value[index])
            }
            appendChar('"')
        } else if (value is Char) {
            appendChar('"')
            writeEscapedChar(value)
            appendChar('"')
        } else if (value is Short) {
            appendChar('<')
            appendString(safeToString(value))
            appendString("s>")
        } else if (value is Long) {
            appendChar('<')
            appendString(safeToString(value))
            appendString("L>")
        } else if (value is Float) {
            appendChar('<')
            appendString(safeToString(value))
            appendString("F>")
        } else if (value.javaClass.isArray) {
            val arrayIterator = L2.a_2(value)
            val describingIterator = L2.d()
            describingIterator.a = arrayIterator
            writeJoined("[", ", ", "]", describingIterator)
        } else {
            appendChar('<')
            appendString(safeToString(value))
            appendChar('>')
        }
        return this
    }

    override fun i(separator: String?, values: List<*>): c {
        writeJoined("(", separator, ")", values.iterator())
        return this
    }

    override fun e(value: J2.f): c {
        value.describeTo(this)
        return this
    }

    override fun k(text: String?): c {
        appendString(text)
        return this
    }

    /**
     * finish() runs right after the load starts. The outcome is handled by the registered
     * observer, not here.
     */
    override fun openInterstitialAndFinish() {
        val callback = e_2(24)
        val activity: Activity = target as HotSplashActivity
        val adHolder = F_2()
        val closedFlag = B_2()
        val onAdReady = A0.d(15, adHolder, activity)
        val adState = AdController.loadAd(activity, 21, AdType.interstitial)
        val resultHandler = InterstitialResultHandler(onAdReady, activity, 21, adHolder, closedFlag, callback)
        adState.observeForever(ObserverAdapter(resultHandler, 4))
        activity.finish()
    }

    /**
     * Only tab, LF, CR and the double quote are escaped. A backslash is written as is.
     */
    fun writeEscapedChar(ch: Char) {
        when (ch) {
            '\t' -> appendString("\\t")
            '\n' -> appendString("\\n")
            '\r' -> appendString("\\r")
            '\"' -> appendString("\\\"")
            else -> appendChar(ch)
        }
    }

    /**
     * The separator goes only between elements, so an empty iterator gives just start + end, for
     * example "[]". Every element must be a J2.f, or the cast throws.
     */
    fun writeJoined(start: String?, separator: String?, end: String?, iterator: Iterator<*>) {
        appendString(start)
        var first = true
        while (iterator.hasNext()) {
            if (!first) appendString(separator)
            (iterator.next() as J2.f).describeTo(this)
            first = false
        }
        appendString(end)
    }

    /** Appends the usage text of the parser held in [target], including its commands. */
    fun appendUsage(prefix: String, out: StringBuilder) {
        // The parser is initialised lazily the first time b_3 is still null, before its option set
        // is read.
        val parser = target as n_2
        if (parser.b_3 == null) {
            parser.a()
        }

        // LinkedHashMap keeps the parser's command order in the printed list.
        val commands = LinkedHashMap<Any?, n_2>()
        for (entry in parser.h.entries) {
            commands[(entry.key as D.m_2).a] = entry.value as n_2
        }
        val noCommands = commands.isEmpty()
        val noOptions = parser.b_3.isEmpty()
        // Description lines wrap under this indent. For example, a prefix of "  " gives 8.
        val descriptionIndent = prefix.length + 6
        val programName = parser.j
        val mainName = if (programName?.a() != null) parser.j?.a() else "<main class>"
        val sb = StringBuilder()
        sb.append(prefix)
        sb.append("Usage: ")
        sb.append(mainName)
        if (!noOptions) {
            sb.append(" [options]")
        }
        if (!noCommands) {
            sb.append(prefix)
            sb.append(" [command] [command options]")
        }
        val mainParameter = parser.e
        if (mainParameter != null && (mainParameter.e as r_2?) != null) {
            sb.append(" ")
            sb.append((parser.e.e as r_2).f)
        }
        appendWrapped(out, sb.toString(), descriptionIndent)
        out.append("\n")

        val options = ArrayList<r_2>()
        // Any registered option ends in a NullPointerException here.
        if (parser.g.values.iterator().hasNext()) {
            throw NullPointerException()
        }

        options.sortWith(parser.n.b)
        if (options.size > 0) {
            out.append(prefix)
            out.append("  Options:\n")
        }

        val optionRows = options.iterator()
        if (optionRows.hasNext()) {
            optionRows.next()
            out.append(prefix)
            out.append("  ")
            throw NullPointerException()
        }

        // The Commands header is printed only if at least one command lacks the hidden flag.
        // Hidden commands are also skipped in the listing below.
        if (!noCommands) {
            var allHidden = true
            for (entry in parser.e().entries) {
                val params = (entry.value as n_2).c[0].javaClass.getAnnotation(u_2::class.java)
                if (params != null && params.hidden) {
                    continue
                }
                allHidden = false
            }
            if (!allHidden) {
                out.append("$prefix  Commands:\n")
                for (entry in parser.e().entries) {
                    val params = (entry.value as n_2).c[0].javaClass.getAnnotation(u_2::class.java)
                    if (params != null && params.hidden) {
                        continue
                    }
                    val key = entry.key as D.m_2
                    val name = key.a()
                    val line = StringBuilder(prefix).append(indent(4)).append(name).append(indent(6))
                    val commandName = key.a
                    val command = parser.c(commandName) ?: throw s_2(
                        "Asking description for unknown command: $commandName"
                    )
                    val commandParams = command.c[0].javaClass.getAnnotation(u_2::class.java)
                    var description: String?
                    if (commandParams != null) {
                        description = commandParams.commandDescription
                        val bundleName = commandParams.resourceBundle
                        val resourceBundle: ResourceBundle? = if (!bundleName.isEmpty()) {
                            ResourceBundle.getBundle(bundleName, Locale.getDefault())
                        } else {
                            parser.n.a
                        }
                        // A non-empty description key makes the bundle text win over
                        // commandDescription. ResourceBundle.getString throws
                        // MissingResourceException when the key is absent.
                        if (resourceBundle != null) {
                            val descriptionKey = commandParams.commandDescriptionKey
                            if (!descriptionKey.isEmpty()) {
                                val fallback = commandParams.commandDescription
                                description = resourceBundle.getString(descriptionKey)
                                if (description == null) {
                                    description = fallback
                                }
                            }
                        }
                    } else {
                        description = null
                    }
                    appendWrapped(out, line.append(description).toString(), descriptionIndent + 6)
                    out.append("\n")
                    // Each command's own usage is printed recursively under a prefix 6 spaces
                    // deeper.
                    val subFormatter = parser.c(commandName).d
                    val subPrefix = StringBuilder(prefix).append(indent(6)).toString()
                    (subFormatter as AdSettings2).appendUsage(subPrefix, out)
                    out.append("\n")
                }
            }
        }
    }

    /**
     * A word goes to a new indented line only if it fits within max on its own and would push the
     * current line past max. A longer word stays where it is. For example, with max 10, line
     * length 7 and the word "abcd", 4 + 8 = 12 > 10, so it wraps. The new line's length is then 4
     * + indent + 1.
     */
    fun appendWrapped(out: StringBuilder, text: String, indentLength: Int) {
        val max = (target as n_2).n.c
        // split() leaves trailing empty strings when text ends in spaces, and they are dropped
        // here so no stray spaces are written at the end.
        val words = text.split(" ").dropLastWhile { it.isEmpty() }
        var i = 0
        var lineLength = 0
        while (i < words.size) {
            val word = words[i]
            if (word.length <= max && word.length + (lineLength + 1) > max) {
                out.append("\n").append(indent(indentLength)).append(word).append(" ")
                lineLength = word.length + indentLength + 1
            } else {
                out.append(word)
                lineLength += word.length
                if (i != words.size - 1) {
                    out.append(" ")
                    lineLength++
                }
            }
            i++
        }
    }

    private fun handleError(error: AdError) {
    }

    private fun onPause() {
    }

    private fun onResume() {
    }

    private fun onStop() {
    }

    private fun onDestroy() {
    }

    private fun onRestart() {
    }

    private fun logError(error: AdError) {
    }

    /**
     * Double-checked locking. The instance is fully set up before it is assigned to the volatile
     * field, so other threads never see a half-built object.
     */
    companion object {
        @Volatile
        @JvmField
        var instance: AdSettings2? = null // 单例实例，使用 volatile 保证多线程可见性

        // 提供一个公共的静态方法来获取实例
        @JvmStatic
        fun getInstance(): AdSettings2 {
            // 双重检查锁定模式，只在初始时加锁
            if (instance == null) {
                synchronized(AdSettings2::class.java) {
                    if (instance == null) {
                        val settings = AdSettings2(0)
                        // The kind 0 instance starts with a null target, and this replaces it.
                        settings.target = MMKV.b()
                        Gson()
                        instance = settings
                    }
                }
            }
            return instance!!
        }

        /**
         * Kind 13 nests a kind 11 instance as its target.
         */
        private fun initialTarget(kind: Int): Any? = when (kind) {
            4 -> System.out
            6 -> StringBuilder()
            10 -> A_2(7)
            11 -> Q.m_2(500L)
            13 -> AdSettings2(11)
            else -> null
        }

        @JvmStatic
        fun safeToString(value: Any?): String = try {
            value.toString()
        } catch (exception: Exception) {
            "${value!!.javaClass.name}@${Integer.toHexString(value.hashCode())}"
        }

        /**
         * A count of zero or less gives an empty string.
         */
        @JvmStatic
        fun indent(count: Int): String = buildString {
            repeat(count) { append(" ") }
        }

        @JvmStatic
        fun newlineIndent(count: Int): String = "\n${indent(count)}"
    }
}

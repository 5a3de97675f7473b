package com.bravanix.ad.mds.utils

import ads.AdController
import ads.AdType
import adload.AdLoadTask
import android.app.Activity
import android.util.Log
import app.ads.SplashCallbackListener
import app.handler.CallbackHandler
import app.logistics.detail.ObserverAdapter
import callback.ActivityRef
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.beust.jcommander.JCommander
import com.beust.jcommander.ParameterDescription
import com.beust.jcommander.ParameterException
import com.beust.jcommander.Parameters
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.google.gson.Gson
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
import com.tencent.mmkv.MMKV
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.PrintStream
import java.util.LinkedHashMap
import java.util.Locale
import java.util.Optional
import java.util.ResourceBundle
import kotlin.jvm.internal.Ref
import okhttp3.ResponseBody
import org.hamcrest.BaseDescription
import org.hamcrest.Description
import org.hamcrest.SelfDescribing
import retrofit2.Converter

// One callback object shared by several SDK and UI listeners: [kind] picks the role an
// instance plays and [target] holds the object that role works on.
class AdSettings(
    @JvmField var target: Any?,
    @JvmField var kind: Int
) : BaseDescription(), SplashCallbackListener, Encoder<InputStream>,
    ApiCallback<Any>, Converter<ResponseBody, Any> {

    /**
     * The target comes from initialTarget, so kind 4 writes to System.out, kind 6 collects text in
     * a fresh StringBuilder, kind 13 wraps a nested AdSettings(11), and any other kind starts with
     * a null target that must be set before use.
     */
    constructor(kind: Int) : this(initialTarget(kind), kind)

    /**
     * Skips up to total bytes of the InputStream held in target and returns how many were actually
     * skipped. A negative total returns 0. Example: with total 10 on a stream that ends after 7
     * bytes, the return is 7.
     */
    fun skip(total: Long): Long {
        if (total < 0L) {
            return 0L
        }
        var remaining = total
        while (remaining > 0L) {
            // The target is cast on every pass, so a non-InputStream target throws
            // ClassCastException on the first iteration.
            val stream = target as InputStream
            val skipped = stream.skip(remaining)
            if (skipped > 0L) {
                remaining -= skipped
                continue
            }
            // skip() may return 0 without being at the end, so a single read() tells the two
            // apart. -1 ends the loop, and any other value counts as one skipped byte.
            if (stream.read() == -1)
                break
            remaining -= 1L
        }
        return total - remaining
    }

    /**
     * Only works when target is a StringBuilder, as with kind 6; any other target throws
     * ClassCastException, which is not caught here.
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
            (target as StringBuilder).append(text)
        } catch (ioException: IOException) {
            throw RuntimeException("Could not write description", ioException)
        }
    }

    /**
     * BaseDescription routes all of its text output through append(char), so every appendText and
     * appendValue call ends up in the StringBuilder target.
     */
    override fun append(c: Char) {
        appendChar(c)
    }

    /**
     * For kind 6 this returns the description built so far. Every other kind keeps Object's
     * default text.
     */
    override fun toString(): String = when (kind) {
        6 -> (target as StringBuilder).toString()
        else -> super.toString()
    }

    /**
     * Copies data into file through a buffer borrowed from the ArrayPool in target. The buffer is
     * handed back in finally on every path. Returns true only when the copy loop and the first
     * close both finish without an IOException. A failure is logged at debug level when loggable
     * and yields false.
     */
    override fun encode(data: InputStream, file: File, options: Options): Boolean {
        val arrayPool = target as ArrayPool
        val buffer = arrayPool.get(65536, ByteArray::class.java)
        var success = false
        var output: OutputStream? = null
        try {
            output = FileOutputStream(file)
            while (true) {
                val read = data.read(buffer)
                if (read == -1)
                    break
                output.write(buffer, 0, read)
            }
            // Closing here, inside the try, lets a failing flush on close count as a failure. The
            // close in finally runs again and ignores its own errors.
            output.close()
            success = true
        } catch (ioException: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", ioException)
            }
        } finally {
            if (output != null) {
                try {
                    output.close()
                } catch (ignored: IOException) {
                }
            }
            arrayPool.put(buffer)
        }
        return success
    }
    /**
     * Sends event B0105 for a splash error. msg itself is not part of the logged fields. The pairs
     * go through toMap, which keeps insertion order, and then become a list for GlobalApi.sendLog.
     */
    override fun onError(msg: String) {
        // ocode is read from the base module preferences and defaults to 0; onAdShow instead takes
        // the value from its caller.
        val ocode = BaseModuleSpUtils.getInstance().getInt("ocode", 0)
        val keyValues = arrayOf<Pair<String, Any?>>(
            "type" to "B0105",
            "seq" to CommonHelper.getSpInt(1, "seq"),
            "hardwareinfo" to BaseModuleSpUtils.getInstance().getString("hardwareinfo"),
            "adformat" to "splash",
            "ocode" to ocode,
            "time" to System.currentTimeMillis().toString()
        )
        GlobalApi.sendLog(keyValues.toMap().toList())
    }
    override fun onFinish() {
    }

    /**
     * Sends B0106 when the splash closes. Slot id, request id (as showid) and ecpm all come from
     * the ad's mediationManager.showEcpm.
     */
    override fun onAdClosed(ad: CSJSplashAd, splashId: String) {
        val ocode = BaseModuleSpUtils.getInstance().getInt("ocode", 0)
        val keyValues = arrayOf<Pair<String, Any?>>(
            "type" to "B0106",
            "seq" to CommonHelper.getSpInt(1, "seq"),
            "hardwareinfo" to BaseModuleSpUtils.getInstance().getString("hardwareinfo"),
            "adformat" to "splash",
            "placementid" to splashId,
            "adsourceid" to ad.mediationManager.showEcpm.slotId,
            "ocode" to ocode,
            "showid" to ad.mediationManager.showEcpm.requestId,
            "ecpm" to ad.mediationManager.showEcpm.ecpm,
            "time" to System.currentTimeMillis().toString()
        )
        GlobalApi.sendLog(keyValues.toMap().toList())
    }

    /**
     * Sends B0103 for a click, with the same fields as the close event.
     */
    override fun onAdClicked(ad: CSJSplashAd, splashId: String) {
        val ocode = BaseModuleSpUtils.getInstance().getInt("ocode", 0)
        val keyValues = arrayOf<Pair<String, Any?>>(
            "type" to "B0103",
            "seq" to CommonHelper.getSpInt(1, "seq"),
            "hardwareinfo" to BaseModuleSpUtils.getInstance().getString("hardwareinfo"),
            "adformat" to "splash",
            "placementid" to splashId,
            "adsourceid" to ad.mediationManager.showEcpm.slotId,
            "ocode" to ocode,
            "showid" to ad.mediationManager.showEcpm.requestId,
            "ecpm" to ad.mediationManager.showEcpm.ecpm,
            "time" to System.currentTimeMillis().toString()
        )
        GlobalApi.sendLog(keyValues.toMap().toList())
    }

    /**
     * Sends B0104 when showing fails. The ad unit id is logged as placementid.
     */
    override fun onAdShowFailed(ad: CSJSplashAd, adUnitId: String) {
        val ocode = BaseModuleSpUtils.getInstance().getInt("ocode", 0)
        val keyValues = arrayOf<Pair<String, Any?>>(
            "type" to "B0104",
            "seq" to CommonHelper.getSpInt(1, "seq"),
            "hardwareinfo" to BaseModuleSpUtils.getInstance().getString("hardwareinfo"),
            "adformat" to "splash",
            "placementid" to adUnitId,
            "adsourceid" to ad.mediationManager.showEcpm.slotId,
            "ocode" to ocode,
            "showid" to ad.mediationManager.showEcpm.requestId,
            "ecpm" to ad.mediationManager.showEcpm.ecpm,
            "time" to System.currentTimeMillis().toString()
        )
        GlobalApi.sendLog(keyValues.toMap().toList())
    }

    /**
     * Sends B0102 when the splash is shown. This is the only event that adds a data field, built
     * by JsonUtil from the showEcpm sdkName, and it uses the caller's mOcode instead of the stored
     * ocode.
     */
    override fun onAdShow(ad: CSJSplashAd, splashId: String, mOcode: Int) {
        val keyValues = arrayOf<Pair<String, Any?>>(
            "type" to "B0102",
            "seq" to CommonHelper.getSpInt(1, "seq"),
            "hardwareinfo" to BaseModuleSpUtils.getInstance().getString("hardwareinfo"),
            "adformat" to "splash",
            "placementid" to splashId,
            "adsourceid" to ad.mediationManager.showEcpm.slotId,
            "ocode" to mOcode,
            "showid" to ad.mediationManager.showEcpm.requestId,
            "ecpm" to ad.mediationManager.showEcpm.ecpm,
            "time" to System.currentTimeMillis().toString(),
            "data" to JsonUtil.parseStringToJsonWithMsg(ad.mediationManager.showEcpm.sdkName)
        )
        GlobalApi.sendLog(keyValues.toMap().toList())
    }
    /**
     * println and print forward to the PrintStream in target; with kind 4 that is System.out.
     */
    fun println(text: String?) {
        (target as PrintStream).println(text)
    }

    fun print(text: String?) {
        (target as PrintStream).print(text)
    }

    /**
     * kind picks which view model receives the result: 19 posts to
     * CodeVerifyViewModel.verifyResult, 20 to DynamicViewModel.logisticsResultView, and any other
     * kind to SearchListViewModel.queryResult. result must have the bean type expected for that
     * kind, or the cast throws.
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
     * kind 20 drops the error message. 19 posts it to verifyStatus and any other kind to
     * SearchListViewModel.errorMessage.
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

    /**
     * Sends B0101 when a splash is triggered. No ad object exists yet, so only the placement id
     * and the common fields are sent.
     */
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
     * Delegates to the Converter held in target and wraps its output in an Optional, so a null
     * conversion becomes Optional.empty() instead of null.
     */
    @Throws(IOException::class)
    override fun convert(value: ResponseBody): Any? {
        return Optional.ofNullable((target as Converter<ResponseBody, *>).convert(value))
    }

    /**
     * Each value is formatted by its type. null gives null, and a String a"b gives "a\"b". Short 5
     * gives <5s>, Long 5 gives <5L> and Float 1.5 gives <1.5F>. Arrays become [a, b], and anything
     * else, such as Int 5, gives <5>.
     */
    override fun appendValue(value: Any?): Description {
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
            // java.lang.reflect.Array reads elements of primitive arrays too, boxing each one, so
            // an int array is listed element by element like an object array.
            appendValueList("[", ", ", "]", (0 until java.lang.reflect.Array.getLength(value)).map { java.lang.reflect.Array.get(value, it) })
        } else {
            appendChar('<')
            appendString(safeToString(value))
            appendChar('>')
        }
        return this
    }

    /**
     * Each element must be SelfDescribing, because writeJoined casts it. For example, two elements
     * with separator ", " give "(a, b)".
     */
    fun appendListInParentheses(separator: String?, values: List<*>): Description {
        writeJoined("(", separator, ")", values.iterator())
        return this
    }

    /**
     * The value writes itself by calling back into this object's appendText and appendValue
     * through describeTo.
     */
    override fun appendDescriptionOf(value: SelfDescribing): Description {
        value.describeTo(this)
        return this
    }

    override fun appendText(text: String?): Description {
        appendString(text)
        return this
    }

    /**
     * target must be the HotSplashActivity. An interstitial load for slot 21 is started, and its
     * state is observed through ObserverAdapter wrapping AdLoadTask. Then the activity is
     * finished.
     */
    override fun onSplashFinished() {
        val callback = CallbackHandler(24)
        val activity: Activity = target as HotSplashActivity
        // adHolder and closedFlag are the same Ref objects given to both ActivityRef and
        // AdLoadTask, so those two see the same holder and flag.
        val adHolder = Ref.ObjectRef<Any?>()
        val closedFlag = Ref.BooleanRef()
        val onAdReady = ActivityRef(15, adHolder, activity)
        val adState = AdController.loadAd(activity, 21, AdType.interstitial)
        val resultHandler = AdLoadTask(onAdReady, activity, 21, adHolder, closedFlag, callback)
        adState.observeForever(ObserverAdapter(resultHandler, 4))
        activity.finish()
    }

    /**
     * Only tab, newline, carriage return and double quote are escaped. Any other character,
     * including a backslash, is written unchanged.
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
     * example "[]". Every element must be a SelfDescribing, or the cast throws.
     */
    fun writeJoined(start: String?, separator: String?, end: String?, iterator: Iterator<*>) {
        appendString(start)
        var first = true
        while (iterator.hasNext()) {
            // The separator goes before every element except the first, so [a, b] never gets a
            // trailing separator.
            if (!first) appendString(separator)
            (iterator.next() as SelfDescribing).describeTo(this)
            first = false
        }
        appendString(end)
    }

    /** Appends the usage text of the parser held in [target], including its commands. */
    fun appendUsage(prefix: String, out: StringBuilder) {
        // The parser is initialised lazily the first time descriptions is still null, before its option set
        // is read.
        val parser = target as JCommander
        if (parser.descriptions == null) {
            parser.createDescriptions()
        }

        // Command names are collected here only to test whether any commands exist.
        val commands = LinkedHashMap<Any?, JCommander>()
        for (entry in parser.rawCommands.entries) {
            commands[entry.key.name] = entry.value
        }
        val noCommands = commands.isEmpty()
        val noOptions = parser.descriptions.isEmpty()
        // Continuation lines line up six spaces past the prefix: an empty prefix gives 6, and a
        // six-space nested prefix gives 12.
        val descriptionIndent = prefix.length + 6
        val programName = parser.programDisplayName
        // When the parser has no programDisplayName, the heading falls back to "<main class>".
        val mainName = if (programName != null) programName else "<main class>"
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
        // The main parameter's description is appended to the heading only when the parser has
        // one.
        val mainParameter = if (parser.mainParameter != null) parser.mainParameterValue else null
        if (mainParameter != null) {
            sb.append(" ")
            sb.append(mainParameter.description)
        }
        appendWrapped(out, sb.toString(), descriptionIndent)
        out.append("\n")

        val options = ArrayList<ParameterDescription>()
        // Hidden options are left out of the listing, as hidden commands are below.
        for (option in parser.fields.values) {
            if (!option.parameter.hidden()) options.add(option)
        }

        // The parser's own comparator sets the order of the listed options.
        options.sortWith(parser.parameterDescriptionComparator)
        if (options.size > 0) {
            out.append(prefix)
            out.append("  Options:\n")
        }

        val optionRows = options.iterator()
        while (optionRows.hasNext()) {
            val option = optionRows.next()
            out.append(prefix)
            out.append("  ")
            // A required option is marked with "* "; its description wraps under the indent.
            out.append(if (option.parameter.required()) "* " else "  ").append(option.names).append("\n")
            // The indent string is part of the text passed in, so the first description line
            // starts at descriptionIndent, just like its continuation lines.
            appendWrapped(out, indent(descriptionIndent) + option.description, descriptionIndent)
            out.append("\n")
        }

        if (!noCommands) {
            // This first pass decides whether any command is visible, so that a "Commands:"
            // heading is never printed above an empty list. A command without @Parameters counts
            // as visible.
            var allHidden = true
            for (entry in parser.rawCommands.entries) {
                val params = entry.value.objects[0].javaClass.getAnnotation(Parameters::class.java)
                if (params != null && params.hidden) {
                    continue
                }
                allHidden = false
            }
            if (!allHidden) {
                out.append("$prefix  Commands:\n")
                for (entry in parser.rawCommands.entries) {
                    val params = entry.value.objects[0].javaClass.getAnnotation(Parameters::class.java)
                    if (params != null && params.hidden) {
                        continue
                    }
                    val key = entry.key
                    val name = key.displayName
                    // Each row is the prefix, four spaces, the display name, six spaces and then
                    // the description. The row wraps at descriptionIndent + 6.
                    val line = StringBuilder(prefix).append(indent(4)).append(name).append(indent(6))
                    val commandName = key.name
                    // The command is looked up again by name. A name that cannot be found throws
                    // ParameterException instead of printing a row.
                    val command = parser.findCommandByAlias(commandName) ?: throw ParameterException(
                        "Asking description for unknown command: $commandName"
                    )
                    val commandParams = command.objects[0].javaClass.getAnnotation(Parameters::class.java)
                    var description: String?
                    if (commandParams != null) {
                        description = commandParams.commandDescription
                        val bundleName = commandParams.resourceBundle
                        // The command's own resourceBundle is used when it names one; otherwise
                        // the parser's bundle is used.
                        val resourceBundle: ResourceBundle? = if (!bundleName.isEmpty()) {
                            ResourceBundle.getBundle(bundleName, Locale.getDefault())
                        } else {
                            parser.bundle
                        }
                        if (resourceBundle != null) {
                            val descriptionKey = commandParams.commandDescriptionKey
                            // A non-empty commandDescriptionKey takes the description from the
                            // bundle instead of the literal commandDescription.
                            if (!descriptionKey.isEmpty()) {
                                val fallback = commandParams.commandDescription
                                description = resourceBundle.getString(descriptionKey)
                                if (description == null) {
                                    description = fallback
                                }
                            }
                        }
                    } else {
                        // A command class without @Parameters gets an empty description.
                        description = ""
                    }
                    appendWrapped(out, line.append(description).toString(), descriptionIndent + 6)
                    out.append("\n")
                    // Each subcommand is printed by a new instance whose target is that
                    // subcommand's parser, so its column size is used. Every nesting level adds
                    // six spaces to the prefix.
                    val subFormatter = AdSettings(parser.findCommandByAlias(commandName), kind)
                    val subPrefix = StringBuilder(prefix).append(indent(6)).toString()
                    subFormatter.appendUsage(subPrefix, out)
                    out.append("\n")
                }
            }
        }
    }

    /**
     * Greedy word wrap at the column size of the JCommander in target. Words are split on single
     * spaces, and trailing empty pieces are dropped. lineLength starts at 0, whatever text is
     * already in out.
     */
    fun appendWrapped(out: StringBuilder, text: String, indentLength: Int) {
        val max = (target as JCommander).columnSize
        val words = text.split(" ").dropLastWhile { it.isEmpty() }
        var i = 0
        var lineLength = 0
        while (i < words.size) {
            val word = words[i]
            // A word moves to a new indented line only when it fits within max but not on the
            // current line. Example: with max 10, "hello world" writes hello and a space (length
            // 6); world then needs 5 + 7 = 12 > 10, so it wraps. A word longer than max is never
            // wrapped.
            if (word.length <= max && word.length + (lineLength + 1) > max) {
                out.append("\n").append(indent(indentLength)).append(word).append(" ")
                // After a wrap, the line length counts the indent, the word and the trailing
                // space. The wrapped word keeps that space even when it is the last word.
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

    /** The ad module's MMKV store, which the settings instance holds. */
    val mmkv: MMKV get() = target as MMKV

    companion object {
        @Volatile
        @JvmField
        var instance: AdSettings? = null // 单例实例，使用 volatile 保证多线程可见性

        // 提供一个公共的静态方法来获取实例
        @JvmStatic
        fun getInstance(): AdSettings {
            // 双重检查锁定模式，只在初始时加锁
            if (instance == null) {
                // Locking on the class object together with the second null check means only one
                // thread builds the instance.
                synchronized(AdSettings::class.java) {
                    if (instance == null) {
                        // kind 0 gets a null target from initialTarget, so the MMKV store is
                        // attached before the instance is published.
                        val settings = AdSettings(0)
                        settings.target = MMKV.defaultMMKV()
                        Gson()
                        instance = settings
                    }
                }
            }
            return instance!!
        }

        /**
         * kind 13 nests an AdSettings(11), whose own target is null.
         */
        private fun initialTarget(kind: Int): Any? = when (kind) {
            4 -> System.out
            6 -> StringBuilder()
            13 -> AdSettings(11)
            else -> null
        }

        @JvmStatic
        fun safeToString(value: Any?): String = try {
            value.toString()
        } catch (exception: Exception) {
            "${value!!.javaClass.name}@${Integer.toHexString(value.hashCode())}"
        }

        @JvmStatic
        fun indent(count: Int): String = buildString {
            repeat(count) { append(" ") }
        }

        /**
         * Prefixes a newline to indent(count), so 2 gives "\n  ".
         */
        @JvmStatic
        fun newlineIndent(count: Int): String = "\n${indent(count)}"
    }
}

package app.handler

import adevents.AdLoadListener
import ads.AdView
import android.graphics.Bitmap
import android.util.Log
import app.task.PooledResource
import app.task.ResourceHolder
import binding.BindingListener
import binding.PropertyAccessor
import bitmap.BitmapStore
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.valsazo.http.base.tool.lib_hlyj_base.bean.BaseResult
import com.valsazo.http.base.tool.lib_hlyj_base.net.ApiCallback
import decoder.DecodeListener
import digest.DigestHolder
import encoding.EncodeOptions
import encoding.FileEncoder
import factory.ObjectFactory
import loader.DecoderRegistry
import loader.Loader
import loader.LoaderFactory
import loader.ModelSource
import loader.StreamLoader
import oaid.OaidCallback
import oaid.OaidException
import oaid.OaidProvider
import okhttp3.Protocol
import okhttp3.internal.publicsuffix.PublicSuffixDatabase
import okio.Buffer
import storage.BufferFiles
import support.FeatureCheck
import transcode.TranscodeHook
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class CallbackHandler(@JvmField val kind: Int) : OaidProvider, ObjectFactory, BindingListener,
    DecodeListener, LoaderFactory, TranscodeHook, FeatureCheck, AdLoadListener, ApiCallback<Any>, FileEncoder {

    constructor(annotation: Annotation, kind: Int) : this(kind)

    /**
     * Kind 13 yields a PooledResource; every other kind yields a new holder with its own SHA-256
     * digest. SHA-256 is required on Java platforms, so the wrap to RuntimeException is not
     * expected to run.
     */
    override fun create(): Any {
        return when (kind) {
            13 -> PooledResource()
            else -> {
                try {
                    DigestHolder(MessageDigest.getInstance("SHA-256"))
                } catch (e: NoSuchAlgorithmException) {
                    throw RuntimeException(e)
                }
            }
        }
    }


    override fun onBitmapDecoded(pool: BitmapStore?, bitmap: Bitmap?) {
    }

    override fun isSupported(): Boolean {
        return false
    }

    override fun onPrepare() {
    }

    /**
     * Always reports an error to the callback, on the calling thread, and never supplies an ID.
     */
    override fun requestOaid(callback: OaidCallback) {
        callback.onOAIDGetError(OaidException("Unsupported"))
    }

    override fun build(resourceDecoderRegistry: DecoderRegistry?): Loader {
        // A null registry throws NullPointerException here.
        return StreamLoader<Any>(resourceDecoderRegistry!!.build(ModelSource::class.java,
            InputStream::class.java), 1)
    }

    @Throws(IllegalAccessException::class)
    fun setProperty(accessor: PropertyAccessor, target: Any?, value: Any?, field: Field?) {
        // Always fails before the assignment below is reached.
        throw NullPointerException()
        if (field != null) {
            field.set(target, value)
        } else {
            accessor.set(target, value)
        }
    }

    fun names(): Array<String> {
        throw NullPointerException()
    }

    fun count(): Int {
        throw NullPointerException()
    }

    private fun onAdDisplay(adView: AdView?) {

    }

    private fun onAdClose(adView: AdView?) {

    }

    private fun onAdReward(adView: AdView?) {

    }

    override fun onAdLoadFailed(adView: AdView?) {

    }

    override fun onFailure(error: String) {
        Log.i("nova", "更新用户信息onFailure")

    }

    override fun onSuccess(result: Any?) {
        // A non-null result that is not a BaseResult throws ClassCastException here.
        result as BaseResult<*>?

        Log.i("nova", "更新用户信息成功")

    }

    override fun onFinish() {

    }


    companion object {
        @Volatile
        @JvmField
        var sharedInstance: CallbackHandler? = null

        /**
         * Binary search over the newline-separated rules in [array] for the [labels] joined by dots,
         * starting at [labelIndex]. Returns the matching rule or null.
         */
        @JvmStatic
        fun binarySearchRules(array: ByteArray, labels: Array<ByteArray>, labelIndex: Int): String? {
            // Each probe backs up to the byte after the previous newline (10), so comparison
            // always starts at a whole rule; reaching -1 makes the rule start at 0.
            val databaseBytes: ByteArray = PublicSuffixDatabase.e // okhttp3.internal.publicsuffix.PublicSuffixDatabase.e
            var low = 0
            var high = array.size
            while (low < high) {
                var mid = (low + high) / 2
                while (mid > -1 && array[mid] != 10.toByte()) {
                    mid--
                }
                val lineStart = mid + 1
                var offset = 1
                var lineEnd = lineStart + offset
                // Scans to the newline ending the rule; every rule, the last included, must end in
                // a newline, and rules are at least one byte long.
                while (array[lineEnd] != 10.toByte()) {
                    offset++
                    lineEnd = lineStart + offset
                }
                val lineLength = lineEnd - lineStart
                var currentLabel = labelIndex
                var expectDot = false
                var labelByte = 0
                var lineByte = 0
                var compareResult = 0
                while (true) {
                    val left: Int
                    // Between labels a '.' is compared instead of a label byte, so labels "a" and
                    // "b" match the rule "a.b".
                    if (expectDot) {
                        left = '.'.code
                        expectDot = false
                    } else {
                        left = labels[currentLabel][labelByte].toInt() and 255
                    }
                    // Bytes compare as unsigned 0..255, so UTF-8 bytes above 127 sort after ASCII,
                    // as the sorted rules require.
                    compareResult = left - (array[lineStart + lineByte].toInt() and 255)
                    if (compareResult != 0) {
                        break
                    }
                    lineByte++
                    labelByte++
                    if (lineByte == lineLength) {
                        break
                    }
                    if (labels[currentLabel].size != labelByte) {
                        continue
                    }
                    if (currentLabel == labels.size - 1) {
                        break
                    }
                    currentLabel++
                    expectDot = true
                    // Set to -1 so the increment after the dot comparison starts the next label at
                    // byte 0.
                    labelByte = -1
                }
                // A positive result means the labels sort after this rule, so the search continues
                // past its newline; a negative one falls through to high = mid.
                if (compareResult >= 0) {
                    if (compareResult > 0) {
                        low = lineEnd + 1
                        continue
                    }
                    // All compared bytes were equal, so the longer side sorts later; only when
                    // neither has bytes left is the rule an exact match.
                    val lineRemaining = lineLength - lineByte
                    var labelRemaining = labels[currentLabel].size - labelByte
                    for (next in currentLabel + 1 until labels.size) {
                        labelRemaining += labels[next].size
                    }
                    if (labelRemaining >= lineRemaining) {
                        if (labelRemaining <= lineRemaining) {
                            return String(array, lineStart, lineLength, StandardCharsets.UTF_8)
                        }
                        low = lineEnd + 1
                        continue
                    }
                }
                high = mid
            }
            return null
        }
        @JvmStatic
        fun filterProtocolNames(protocols: List<Protocol>): ArrayList<String> {


            // Every protocol except HTTP_1_0 is kept, in input order.
            val names = ArrayList<String>()
            for (protocol in protocols) {
                if (protocol != Protocol.HTTP_1_0) {
                    names.add(protocol.toString())
                }
            }
            return names
        }
        @JvmStatic
        fun encodeProtocols(protocols: List<Protocol>): ByteArray {
            val buffer = Buffer()
            for (str in filterProtocolNames(protocols)) {
                // Each name is written as a one-byte length and then its bytes, so "h2" becomes 2,
                // 'h', '2'.
                buffer.writeByte(str.length)
                buffer.writeUtf8(str)
            }
            return buffer.readByteArray()
        }
        @JvmStatic
        @Throws(NoSuchMethodException::class)
        fun getPutMethod(cls: Class<*>): Method {
            // Finds only a public put(Object, Object), declared or inherited; otherwise
            // NoSuchMethodException.
            return cls.getMethod("put", *arrayOf<Class<*>>(
                Object::class.java, Object::class.java
            ))
        }
        @JvmStatic
        fun isDalvik(): Boolean {
            // A missing property gives null, which returns false.
            return "Dalvik" == System.getProperty("java.vm.name")
        }
    }

    override fun getStrategy(options: EncodeOptions?): Int {
        return 1
    }

    override fun encode(data: Any?, file: File?, options: EncodeOptions?): Boolean {

        // Data that is not a holder of a GifDrawable throws ClassCastException, which the catch
        // below does not handle.
        val gifDrawable: GifDrawable = (data as ResourceHolder<*>).get() as GifDrawable
        return try {
            // The read-only view has its own position, so writing it leaves the source buffer
            // unchanged.
            BufferFiles.writeToFile(gifDrawable.a.a.a.d.asReadOnlyBuffer(), file)
            true
        } catch (e: IOException) {
            // A failed write returns false, and it is logged only when WARN is enabled for this
            // tag.
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            false
        }
    }


}

/*
 * Gathers many unrelated callback roles in one class: most interface methods are empty or report
 * no support, while the real work sits in the companion helpers and the GIF encoder.
 * binarySearchRules looks up a dotted name in a sorted, newline-separated byte list.
 * encodeProtocols turns an OkHttp protocol list into length-prefixed bytes, after
 * filterProtocolNames drops HTTP/1.0. encode writes a GifDrawable's source bytes to a file. The
 * only shared state is sharedInstance, which nothing in this class reads or writes.
 */
package app.handler

import adload.AdLoadListener
import ads.AdView
import android.graphics.Bitmap
import android.util.Log
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.stream.UrlLoader
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.util.ByteBufferUtil
import com.github.gzuliyujiang.oaid.IGetter
import com.github.gzuliyujiang.oaid.IOAID
import com.github.gzuliyujiang.oaid.OAIDException
import com.valsazo.http.base.tool.lib_hlyj_base.bean.BaseResult
import com.valsazo.http.base.tool.lib_hlyj_base.net.ApiCallback
import okhttp3.Protocol
import okio.Buffer
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Method
import java.net.URL
import java.nio.charset.StandardCharsets

class CallbackHandler(@JvmField val kind: Int) : IOAID,
    Downsampler.DecodeCallbacks, ModelLoaderFactory<URL, InputStream>, AdLoadListener, ApiCallback<Any>, ResourceEncoder<GifDrawable> {

    /**
     * The annotation argument is not stored; only kind is kept.
     */
    constructor(annotation: Annotation, kind: Int) : this(kind)


    override fun onDecodeComplete(pool: BitmapPool, bitmap: Bitmap) {
    }

    override fun supported(): Boolean {
        return false
    }

    override fun onObtainBounds() {
    }

    /**
     * Reports failure through the callback on every call instead of returning an identifier, in
     * line with supported() returning false.
     */
    override fun doGet(callback: IGetter) {
        callback.onOAIDGetError(OAIDException("Unsupported"))
    }

    /**
     * Takes whatever loader the registry builds for GlideUrl to InputStream, and wraps it in
     * UrlLoader so that URL models are turned into GlideUrl before being passed on.
     */
    override fun build(resourceDecoderRegistry: MultiModelLoaderFactory): ModelLoader<URL, InputStream> {
        return UrlLoader(resourceDecoderRegistry.build(GlideUrl::class.java,
            InputStream::class.java))
    }

    override fun teardown() {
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
        // The cast only checks the type: a non-null result of another type throws
        // ClassCastException before the log line, while null passes.
        result as BaseResult<*>?

        Log.i("nova", "更新用户信息成功")

    }

    override fun onFinish() {

    }


    companion object {
        /**
         * Volatile, so a write from one thread is seen by reads on other threads.
         */
        @Volatile
        @JvmField
        var sharedInstance: CallbackHandler? = null

        /**
         * Binary search over the newline-separated rules in [array] for the [labels] joined by dots,
         * starting at [labelIndex]. Returns the matching rule or null.
         */
        @JvmStatic
        fun binarySearchRules(array: ByteArray, labels: Array<ByteArray>, labelIndex: Int): String? {
            // low and high are byte offsets into array, not line indexes; each step snaps mid back
            // to the start of its line.
            var low = 0
            var high = array.size
            while (low < high) {
                var mid = (low + high) / 2
                // Walks back to the newline before mid; if there is none, mid stops at -1 so the
                // line starts at offset 0.
                while (mid > -1 && array[mid] != 10.toByte()) {
                    mid--
                }
                val lineStart = mid + 1
                var offset = 1
                // The scan starts one byte past lineStart, so every line, the last included, must
                // be non-empty and end with a newline byte, or the loop runs past the array.
                var lineEnd = lineStart + offset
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
                // Compares the labels from labelIndex onward, joined by dots, against the line
                // byte by byte as unsigned values; for example, labels [a, b, c] with labelIndex 1
                // compare as "b.c".
                while (true) {
                    val left: Int
                    if (expectDot) {
                        left = '.'.code
                        expectDot = false
                    } else {
                        left = labels[currentLabel][labelByte].toInt() and 255
                    }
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
                    // Set to -1 so that the increment after the dot comparison lands on byte 0 of
                    // the next label.
                    labelByte = -1
                }
                // A positive result means the name sorts after this line, so the search moves past
                // lineEnd; a negative result means it sorts before, so high drops to mid.
                if (compareResult >= 0) {
                    if (compareResult > 0) {
                        low = lineEnd + 1
                        continue
                    }
                    // All compared bytes matched, so the outcome now depends on how many bytes
                    // each side has left, with the label side summed over the remaining labels.
                    val lineRemaining = lineLength - lineByte
                    var labelRemaining = labels[currentLabel].size - labelByte
                    for (next in currentLabel + 1 until labels.size) {
                        labelRemaining += labels[next].size
                    }
                    // More label bytes left means the name sorts after the line, so the search
                    // moves on. Fewer falls through to search before it. Equal counts return the
                    // whole line decoded as UTF-8.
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


            val names = ArrayList<String>()
            for (protocol in protocols) {
                // Keeps every protocol except HTTP_1_0, in input order; each name comes from
                // Protocol.toString, for example "h2".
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
                // Each name is prefixed by its length as one byte: [HTTP_1_1, HTTP_2] gives 8,
                // "http/1.1", 2, "h2", twelve bytes in all.
                buffer.writeByte(str.length)
                buffer.writeUtf8(str)
            }
            return buffer.readByteArray()
        }
        @JvmStatic
        @Throws(NoSuchMethodException::class)
        fun getPutMethod(cls: Class<*>): Method {
            // Finds a public put(Object, Object), inherited ones included, and throws
            // NoSuchMethodException when there is none.
            return cls.getMethod("put", *arrayOf<Class<*>>(
                Object::class.java, Object::class.java
            ))
        }
        @JvmStatic
        fun isDalvik(): Boolean {
            // True only when the java.vm.name property equals "Dalvik" exactly; a missing property
            // gives false.
            return "Dalvik" == System.getProperty("java.vm.name")
        }
    }

    override fun getEncodeStrategy(options: Options): EncodeStrategy {
        // SOURCE makes Glide cache the original GIF bytes rather than a transformed result.
        return EncodeStrategy.SOURCE
    }

    override fun encode(data: Resource<GifDrawable>, file: File, options: Options): Boolean {

        val gifDrawable: GifDrawable = data.get()
        return try {
            // A read-only view has its own position, so writing it out leaves the drawable's
            // buffer position unchanged.
            ByteBufferUtil.toFile(gifDrawable.buffer.asReadOnlyBuffer(), file)
            true
        } catch (e: IOException) {
            // A write failure returns false instead of throwing; the warning is logged only when
            // the GifEncoder tag allows WARN.
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            false
        }
    }


}

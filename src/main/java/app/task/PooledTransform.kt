/*
 * Serves two unrelated roles, picked by kind: a Glide transcoder that compresses a Bitmap into
 * bytes, and a char buffer that grows, appends strings and prints itself when kind is 2. The field
 * data holds the compress format, a CharArray or an ArrayList, depending on the constructor. The
 * field length holds the JPEG quality, the count of chars used, or a cursor into the list.
 */
package app.task

import android.graphics.Bitmap

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bytes.BytesResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder

import java.io.ByteArrayOutputStream
import java.util.ArrayList

class PooledTransform : ResourceTranscoder<Bitmap, ByteArray> {

    val kind : Int

    var data : Any? = null

    var length : Int = 0

    /**
     * Any kind other than 2 gets JPEG at quality 100. Kind 2 leaves data null and length 0.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            2 -> {}
            else -> {
                this.data = Bitmap.CompressFormat.JPEG
                this.length = 100
            }
        }
    }

    /**
     * Compresses with the format stored in data and the quality stored in length, then wraps the
     * bytes in a new resource.
     */
    override fun transcode(resource: Resource<Bitmap>, options: Options): Resource<ByteArray> {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val bitmap: Bitmap = resource.get()
        val format = data as Bitmap.CompressFormat
        val quality = length

        bitmap.compress(format, quality, byteArrayOutputStream)

        // The input resource is recycled after compress has written its bytes, so the bitmap must
        // not be used past this point.
        resource.recycle()
        val byteArray = byteArrayOutputStream.toByteArray()

        return BytesResource(byteArray)
    }

    /**
     * List mode uses kind 3, with length as a cursor that starts at 0.
     */
    constructor(items: ArrayList<*>) {
        this.kind = 3
        this.data = items
        this.length = 0
    }

    /**
     * Grows when size is at or above buffer.size, to the larger of size*2 and required. For
     * example, size 8 with extra 4 gives required 12 and a new size of 16, while size 8 with extra
     * 20 gives 28.
     */
    fun ensureCapacity(size: Int, extra: Int) {
        val required = extra + size
        val buffer = data as CharArray
        if (buffer.size <= required) {
            val doubled = size * 2
            if (required < doubled) {
                this.data = buffer.copyOf(doubled)
            } else {
                this.data = buffer.copyOf(required)
            }
        }
    }

    /**
     * Nothing here moves the cursor.
     */
    operator fun hasNext(): Boolean {
        return length < (data as ArrayList<*>).size
    }

    /**
     * An empty string returns before any growth. Otherwise the chars are copied at offset length
     * and length is advanced.
     */
    fun appendText(text: String) {
        val length = text.length
        if (length == 0) {
            return
        }
        ensureCapacity(this.length, length)

        val buffer = data as CharArray


        (text as java.lang.String).getChars(0, text.length,
            buffer, this.length)
        this.length += length
    }

     /**
      * Only the first length chars are used. Every other kind falls back to Object.toString.
      */
     override fun toString(): String {
        when(kind){
            2 -> return String(data as CharArray, 0,this.length)
            else -> return super.toString()
        }
    }
}

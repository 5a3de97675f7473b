package app.coroutine

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import okhttp3.Request
import okhttp3.Response
import java.util.Collections

/*
 * Shared helpers: channel creation, main-thread check, HTTP cacheability rules,
 * iterator building, error reporting to stderr and singleton sets.
 */
object CoroutineUtils {
    private var sharedInstance: Any? = null
    private var debugEnabled: Boolean = false

    fun getSharedInstance(): Any? = sharedInstance
    fun setSharedInstance(value: Any?) { sharedInstance = value }
    fun isDebugEnabled(): Boolean = debugEnabled
    fun setDebugEnabled(value: Boolean) { debugEnabled = value }

    fun logInfo(msg: String) {
        System.err.println("SLF4J: $msg")
    }

    fun logError(msg: String, t: Throwable) {
        System.err.println(msg)
        System.err.println("Reported exception:")
        t.printStackTrace()
    }

    /**
     * Creates a Channel with the given capacity and overflow strategy
     */
    fun createChannel(
        capacity: Int = Channel.RENDEZVOUS,
        onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
    ): Channel<Any> {
        return when (capacity) {
            Channel.RENDEZVOUS -> when (onBufferOverflow) {
                BufferOverflow.SUSPEND -> Channel<Any>(capacity = Channel.RENDEZVOUS)
                else -> Channel<Any>(capacity = Channel.RENDEZVOUS, onBufferOverflow = onBufferOverflow)
            }
            // UNLIMITED ignores onBufferOverflow, so a DROP_OLDEST or DROP_LATEST request gets the
            // plain unlimited channel.
            Channel.UNLIMITED -> Channel<Any>(capacity = Channel.UNLIMITED)
            // CONFLATED only accepts SUSPEND here; any other strategy throws
            // IllegalArgumentException.
            Channel.CONFLATED -> when (onBufferOverflow) {
                BufferOverflow.SUSPEND -> Channel<Any>(capacity = Channel.CONFLATED)
                else -> throw IllegalArgumentException(
                    "CONFLATED capacity cannot be used with non-default onBufferOverflow"
                )
            }
            else -> when (onBufferOverflow) {
                BufferOverflow.SUSPEND -> Channel<Any>(capacity = capacity)
                else -> Channel<Any>(capacity = capacity, onBufferOverflow = onBufferOverflow)
            }
        }
    }

    /**
     * Check if the current thread is the main (UI) thread
     */
    fun isMainThread(): Boolean {
        // Compares Thread identity, so it can be called from any thread.
        return android.os.Looper.getMainLooper().thread === Thread.currentThread()
    }

    /**
     * Returns the enum entries as a list
     */
    fun getEntries(array: Array<Enum<*>>): List<Any> {
        // toList copies, so later writes to array do not show in the result.
        return array.toList<Enum<*>>()
    }

    /**
     * Determines if a given request/response pair is cacheable
     */
    fun isCacheable(request: Request, response: Response): Boolean {
        val cacheableCodes = setOf(200, 410, 414, 501, 203, 204)
        val redirectCodes = setOf(300, 301)

        // Any status not listed falls to else and is never cacheable, for example 206 or 500.
        // Every listed status is still refused when the request or the response carries no-store.
        when {
            // Check cacheable code (200, 410, 414, 501, 203, 204)
            response.code in cacheableCodes -> {
                val hasNoStore = response.cacheControl.noStore || request.cacheControl.noStore
                if (hasNoStore) return false
            }
            // Check redirect code (300, 301)
            response.code in redirectCodes -> {
                val hasNoStore = response.cacheControl.noStore || request.cacheControl.noStore
                if (hasNoStore) return false
            }
            // 302 cacheable (needs specific headers)
            response.code == 302 -> {
                // 302 needs an explicit freshness hint: an Expires header, max-age (OkHttp reports
                // -1 when absent), public or private. A 302 with max-age=60 passes; a bare 302
                // returns false.
                if (response.header("Expires") == null &&
                    response.cacheControl.maxAgeSeconds == -1 &&
                    !response.cacheControl.isPublic &&
                    !response.cacheControl.isPrivate) {
                    return false
                }
                val hasNoStore = response.cacheControl.noStore || request.cacheControl.noStore
                if (hasNoStore) return false
            }
            // 307 cacheable (needs specific headers)
            response.code == 307 -> {
                if (response.header("Expires") == null &&
                    response.cacheControl.maxAgeSeconds == -1 &&
                    !response.cacheControl.isPublic &&
                    !response.cacheControl.isPrivate) {
                    return false
                }
                // Check no-store
                val hasNoStore = response.cacheControl.noStore || request.cacheControl.noStore
                if (hasNoStore) return false
            }
            // Check cacheable 308 code
            response.code == 308 -> {
                val hasNoStore = response.cacheControl.noStore || request.cacheControl.noStore
                if (hasNoStore) return false
            }
            // 404 and 405 are cacheable unless no-store is set
            response.code == 404 || response.code == 405 -> {
                val hasNoStore = response.cacheControl.noStore || request.cacheControl.noStore
                if (hasNoStore) return false
            }
            else -> {
                return false
            }
        }
        return true
    }

    /**
     * Creates an iterator whose elements are produced lazily by the builder block
     */
    fun createSequence(block: suspend SequenceScope<Any?>.() -> Unit): Iterator<Any?> {
        // The stdlib's iterator builder: block is not started here, it runs as elements are asked for.
        return iterator(block)
    }

    /**
     * Immutable one-element set; null is allowed, and add or remove throws
     * UnsupportedOperationException.
     */
    fun singletonOf(value: Any?): Set<Any?> =
        Collections.singleton(value)
}

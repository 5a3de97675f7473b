/*
 * Exercises two CoroutineUtils helpers. The first is a sequence builder whose block runs lazily,
 * one yield at a time, as the iterator is advanced. The second is a cacheability check that
 * decides from a response's status code and Cache-Control header whether it may be stored.
 */
package app.coroutine

import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CoroutineUtilsTest {
    @Test
    fun sequenceBuilderRunsOnlyAsElementsAreTaken() {
        val steps = mutableListOf<String>()
        val iterator = CoroutineUtils.createSequence {
            steps += "a"; yield(1)
            steps += "b"; yield(2)
        }
        // Creating the iterator has not started the block, so the side-effect list is still empty.
        assertEquals(emptyList<String>(), steps)
        assertEquals(1, iterator.next())
        assertEquals(listOf("a"), steps)
        // Draining the rest resumes the block after the first yield and gives the single remaining
        // element, 2.
        assertEquals(listOf<Any?>(2), iterator.asSequence().toList())
    }

    @Test
    fun cacheabilityFollowsStatusAndCacheHeaders() {
        val request = Request.Builder().url("http://localhost/").build()
        // Builds a minimal HTTP/1.1 response to the fixed request, adding the Cache-Control header
        // only when a value is passed.
        fun response(code: Int, cacheControl: String? = null) = Response.Builder().request(request)
            .protocol(Protocol.HTTP_1_1).code(code).message("m")
            .apply { if (cacheControl != null) header("Cache-Control", cacheControl) }.build()
        assertTrue(CoroutineUtils.isCacheable(request, response(200)))
        assertFalse(CoroutineUtils.isCacheable(request, response(200, "no-store")))
        // A 302 without explicit freshness is refused, but the same status with max-age=60 is
        // accepted; a plain 500 is refused.
        assertFalse(CoroutineUtils.isCacheable(request, response(302)))
        assertTrue(CoroutineUtils.isCacheable(request, response(302, "max-age=60")))
        assertFalse(CoroutineUtils.isCacheable(request, response(500)))
    }
}

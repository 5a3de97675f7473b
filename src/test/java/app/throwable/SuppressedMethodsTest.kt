/*
 * Checks that SuppressedMethods exposes a reflective addSuppressed method whose call records the
 * second exception as the first one's only suppressed exception.
 */
package app.throwable

import org.junit.Assert.assertArrayEquals
import org.junit.Test

class SuppressedMethodsTest {
    @Test
    fun addsASuppressedExceptionThroughReflection() {
        val primary = Exception("primary")
        val closing = Exception("closing")
        SuppressedMethods.addSuppressedMethod!!.invoke(primary, closing)
        assertArrayEquals(arrayOf<Throwable>(closing), primary.suppressed)
    }
}

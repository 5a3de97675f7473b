/*
 * Checks that ReadOnlyUShortArray reads stored shorts as unsigned: the short -1 lists and matches
 * as 65535.
 */
package app.collections

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ReadOnlyUShortArrayTest {
    @Test
    fun viewsShortsAsUnsigned() {
        val array = ReadOnlyUShortArray(shortArrayOf(1, -1))
        assertEquals(listOf<UShort>(1u, 65535u), array.toList())
        assertTrue(65535.toUShort() in array)
    }
}

/*
 * Checks that Uuid prints its two 64-bit halves as lowercase hex in 8-4-4-4-12 groups, zero-padded
 * for NIL.
 */
package data.uuid

import org.junit.Assert.assertEquals
import org.junit.Test

class UuidTest {
    @Test
    fun textFormIsLowerCaseHexInFiveGroups() {
        // The negative low half is 0xa456426614174000 written in two's complement.
        assertEquals("123e4567-e89b-12d3-a456-426614174000", Uuid(0x123e4567e89b12d3L, -0x5ba9bd99ebe8c000L).toString())
        assertEquals("00000000-0000-0000-0000-000000000000", Uuid.NIL.toString())
    }
}

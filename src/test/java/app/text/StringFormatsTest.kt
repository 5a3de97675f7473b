/*
 * Checks that the name helpers map an ordinal to its enum constant name, and that jsonTokenName
 * turns 0 into the text "null".
 */
package app.text

import org.junit.Assert.assertEquals
import org.junit.Test

class StringFormatsTest {
    @Test
    fun namesEnumOrdinalsAndNullForOthers() {
        assertEquals("NUMBER", jsonTokenName(7))
        assertEquals("DATA_DISK_CACHE", dataSourceName(3))
        assertEquals("FINISHED", decodeStageName(6))
        assertEquals("null", jsonTokenName(0))
    }
}

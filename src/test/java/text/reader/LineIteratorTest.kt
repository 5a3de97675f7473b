/*
 * Checks that a LineIterator over a LineSequence yields each line of a reader in order, then has
 * no next line and throws on a further next().
 */
package text.reader

import app.util.LineSequence
import java.io.BufferedReader
import java.io.StringReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test

class LineIteratorTest {
    @Test
    fun iteratesTheLinesOfAReader() {
        // The CRLF ends the first line, the lone LF gives an empty second line, and the last line
        // has no terminator.
        val lines = LineIterator(LineSequence(BufferedReader(StringReader("first\r\n\nthird"))))
        assertEquals(listOf("first", "", "third"), lines.asSequence().toList())
        assertFalse(lines.hasNext())
        assertThrows(NoSuchElementException::class.java) { lines.next() }
    }
}

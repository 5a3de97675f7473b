/*
 * Reads a LineSequence's reader one line at a time and does so lazily. hasNext fetches a line and
 * caches it, and next hands that line out and clears the cache.
 */
package text.reader

import app.util.LineSequence
import java.io.BufferedReader

class LineIterator(
    @JvmField val source: LineSequence
) : Iterator<String> {

    // null if need to get next line
    @JvmField
    var nextValue: String? = null

    /**
     * true if there are no more lines
     */
    @JvmField
    var done = false

    override fun hasNext(): Boolean {
        if (nextValue == null && !done) {
            nextValue = (source.reader as BufferedReader).readLine()
            // Once readLine returns null, done stops any further reads from the reader.
            if (nextValue == null) done = true
        }
        return nextValue != null
    }


    override fun next(): String {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        val answer = nextValue
        nextValue = null
        return answer!!
    }
}

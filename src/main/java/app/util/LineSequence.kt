package app.util

import java.io.Reader
import text.reader.LineIterator

/**
 * The lines of a BufferedReader, read lazily.
 */
class LineSequence(@JvmField val reader: Reader) : Sequence<String> {
    override fun iterator(): Iterator<String> = LineIterator(this)
}

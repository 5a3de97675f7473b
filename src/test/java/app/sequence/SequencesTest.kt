/*
 * Checks seeded and unseeded sequence generation and FilteringSequence. Generation stops at the
 * first null, filtering can keep the non-matching elements, and an unseeded generator can be
 * iterated only once.
 */
package app.sequence

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class SequencesTest {
    @Test
    fun generatesMapsFiltersAndJoins() {
        // Doubling continues while n < 100, so 64 still produces 128 before null ends the
        // sequence.
        val powers = generateSequence({ n: Int -> if (n < 100) n * 2 else null }, 1)
        assertEquals(listOf(1, 2, 4, 8, 16, 32, 64, 128), powers.toList())
        // With false the filter keeps the elements that do not match: of 2, 3, 5, 9, 17, 33, 65
        // and 129 it drops 3, 9, 33 and 129.
        val kept = FilteringSequence(powers.map { it + 1 }, false) { it % 3 == 0 }
        assertEquals("2|5|17|65", kept.joinToString("|"))
        // A null seed counts as the end, so the sequence has no elements.
        assertEquals(0, generateSequence({ n: Int -> n }, null).count())
    }

    @Test
    fun aGeneratorWithoutSeedRunsOnlyOnce() {
        var left = 3
        val countdown = generateSequence { if (left > 0) left-- else null }
        assertEquals(listOf(3, 2, 1), countdown.toList())
        assertThrows(IllegalStateException::class.java) { countdown.toList() }
    }
}

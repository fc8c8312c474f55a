/*
 * Yields the index ranges of input that lie between successive matches, beginning at start clamped
 * into the input. getNextMatch reports each match as (index, length) or null. The text after the
 * last match becomes the final range, and a positive limit caps the count of ranges. Ranges are
 * computed lazily, one ahead, by hasNext or next.
 */
package app.text.regex

class MatchRangeSequence(
    private val input: CharSequence,
    private val start: Int,
    private val limit: Int,
    private val getNextMatch: (CharSequence, Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {

    override fun iterator(): Iterator<IntRange> = MatchRangeIterator()

    private inner class MatchRangeIterator : Iterator<IntRange> {
        // State: -1 = not computed yet, 0 = done, 1 = has next
        private var state = -1
        private var nextRange: IntRange? = null

        private var nextStart = start.coerceIn(0, input.length)
        private var nextItemStart = nextStart
        private var matchCount = 0

        private fun calcNext() {
            if (nextItemStart < 0) {
                state = 0
                nextRange = null
            } else {
                if (limit > 0) {
                    // With limit 2 on "a,b,c" split at commas, the first call counts 1 and yields
                    // 0..0, and the second counts 2 and yields 2..4, the whole rest.
                    matchCount++
                    if (matchCount >= limit) {
                        nextRange = nextStart..input.lastIndex
                        nextItemStart = -1
                        state = 1
                        return
                    }
                }
                if (nextItemStart > input.length) {
                    nextRange = nextStart..input.lastIndex
                    nextItemStart = -1
                    state = 1
                    return
                }

                val match = getNextMatch.invoke(input, nextItemStart)
                if (match == null) {
                    nextRange = nextStart..input.lastIndex
                    nextItemStart = -1
                    state = 1
                    return
                }

                val (index, length) = match
                nextRange = nextStart until index
                nextStart = index + length
                // A zero-length match would be found again at the same offset, so the search steps
                // one further while the next range still begins at nextStart.
                nextItemStart = nextStart + if (length == 0) 1 else 0
                state = 1
            }
        }

        override fun hasNext(): Boolean {
            if (state == -1) {
                calcNext()
            }
            return state == 1
        }

        override fun next(): IntRange {
            if (state == -1) {
                calcNext()
            }
            if (state == 0) {
                throw NoSuchElementException()
            }
            val result = nextRange as IntRange
            nextRange = null
            state = -1
            return result
        }
    }
}

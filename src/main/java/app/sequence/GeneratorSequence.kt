package app.sequence

import java.util.NoSuchElementException

/**
 * Lazily yields getInitialValue() then repeated getNextValue(previous) until one returns null;
 * null is the end marker, so T excludes nullable types.
 */
internal class GeneratorSequence<T : Any>(
    private val getInitialValue: () -> T?,
    private val getNextValue: (T) -> T?
) : Sequence<T> {

    override fun iterator(): Iterator<T> = object : Iterator<T> {
        private var nextItem: T? = null

        // -2: initial value not computed yet, -1: next value not computed yet, 0: exhausted, 1: nextItem is ready
        private var nextState: Int = -2

        // Called only while nextState is negative, so nextItem!! is non-null here: state -1 is set
        // only after a non-null item was returned.
        private fun calcNext() {
            nextItem = when (nextState) {
                -2 -> getInitialValue()
                else -> getNextValue(nextItem!!)
            }

            // Once exhausted, state 0 is never negative again, so neither generator is called
            // after the first null.
            nextState = if (nextItem == null) 0 else 1
        }

        override fun next(): T {
            if (nextState < 0) {
                calcNext()
            }

            if (nextState == 0) {
                throw NoSuchElementException()
            }
            // Safe cast point: state 1 guarantees nextItem is non-null.
            val result = nextItem as T

            // Do not clean nextItem -- need to keep state for getNextValue
            nextState = -1
            return result
        }

        // Repeated hasNext() calls compute at most one value; next() then reuses it.
        override fun hasNext(): Boolean {
            if (nextState < 0) {
                calcNext()
            }

            return nextState == 1
        }
    }
}

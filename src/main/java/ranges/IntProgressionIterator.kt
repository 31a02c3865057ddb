/*
 * Walks an arithmetic progression from first toward last by step, stopping once it has returned
 * the value equal to last.
 */
package ranges

import java.util.NoSuchElementException

import collections.IntIterator

class IntProgressionIterator(
        first: Int,
        last: Int,
        private val step: Int) : IntIterator() {

    private val end: Int = last
    /**
     * A start on the wrong side is empty (5 to 3 with step 1): next becomes end, so nextInt
     * throws.
     */
    private var inRange: Boolean = if (step > 0) first <= end else first >= end
    private var next: Int = if (inRange) first else end

    override fun hasNext(): Boolean = inRange

    override fun nextInt(): Int {
        val value = next
        if (value == end) {
            if (!inRange) {
                throw NoSuchElementException()
            }
            inRange = false
        } else {
            next += step
        }
        return value
    }
}

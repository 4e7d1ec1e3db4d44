/*
 * Walks chars from first toward last in steps of step, working on char codes and ending once the
 * code equal to last has been returned.
 */
package charrange

import java.util.NoSuchElementException

internal class CharProgressionIterator(first: Char, last: Char, val step: Int) : Iterator<Char> {
    private val finalElement: Int = last.code
    private var hasNextValue: Boolean = if (step > 0) first <= last else first >= last
    /**
     * An empty progression starts at the last code with hasNextValue false, so the first next()
     * throws.
     */
    private var nextValue: Int = if (hasNextValue) first.code else finalElement

    override fun hasNext(): Boolean {
        return hasNextValue
    }

    override fun next(): Char {
        val value = nextValue
        // Example: 'a' to 'c' with step 1 yields a, b, c; a further call lands here and throws.
        if (value == finalElement) {
            if (!hasNextValue) throw NoSuchElementException()
            hasNextValue = false
        } else {
            nextValue += step
        }
        return value.toChar()
    }
}

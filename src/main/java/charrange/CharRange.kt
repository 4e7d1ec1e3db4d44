/*
 * An inclusive char range in which all empty ranges (first greater than last) are equal to one
 * another and hash to -1.
 */
package charrange

public class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive) {
    override fun equals(other: Any?): Boolean {
        return other is CharRange && (first > last && other.first > other.last ||
                first == other.first && last == other.last)
    }

    override fun hashCode(): Int {
        // Example: 'a'..'b' hashes to 31 * 97 + 98 = 3105.
        return if (first > last) -1 else (31 * first.code + last.code)
    }

    override fun toString(): String = "$first..$last"

    /**
     * EMPTY runs from code 1 to code 0, so first is greater than last and it equals any other
     * empty range.
     */
    companion object {
        /**
         * An empty range of values of type Char.
         */
        public val EMPTY: CharRange = CharRange(1.toChar(), 0.toChar())
    }
}

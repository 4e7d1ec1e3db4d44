/*
 * Parses strings to Double or Float only when NumberFormatValidator.validatorHolder accepts them,
 * returning null on rejection or on NumberFormatException.
 */
package app.util3

abstract class NumberParsing : ExchangeRequest() {
    companion object {
        @JvmStatic
        fun parseDoubleOrNull(s: String): Double? = try {
            if (NumberFormatValidator.validatorHolder.matches(s)) s.toDouble() else null
        } catch (_: NumberFormatException) { null }

        @JvmStatic
        fun parseFloatOrNull(s: String): Float? = try {
            if (NumberFormatValidator.validatorHolder.matches(s)) s.toFloat() else null
        } catch (_: NumberFormatException) { null }
    }
}

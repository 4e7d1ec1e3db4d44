/*
 * Wraps a value's string form in double quotes; null becomes "null" in quotes.
 */
package app.text.format

object QuotingFunction : (Any?) -> String {
    override fun invoke(value: Any?): String = "\"$value\""
}

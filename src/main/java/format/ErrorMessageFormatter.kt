package format

/** Number texts of the estimate cards. */
object ErrorMessageFormatter {

    /** One decimal place, without a trailing ".0": 99.0 gives "99", 99.33 gives "99.3". */
    fun formatFloat(value: Float): String {
        val text = String.format("%.1f", value)
        return if (text.endsWith(".0")) text.dropLast(2) else text
    }
}

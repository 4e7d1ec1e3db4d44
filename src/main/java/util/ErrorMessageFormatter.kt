package util

/** Message texts of the data-binding mapper's errors. */
object ErrorMessageFormatter {

    /** prefix followed by the received value, e.g. a view's tag. */
    @JvmStatic
    fun format(value: Any?, prefix: String): String = prefix + value
}

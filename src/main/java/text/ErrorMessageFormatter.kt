package text

/** String building of the database helper's SQL conditions. */
object ErrorMessageFormatter {

    /** prefix, the member number and suffix in a row. */
    @JvmStatic
    fun buildCondition(memberNo: Int, prefix: String, suffix: String): String = prefix + memberNo + suffix

    /** A builder holding prefix, the time and middle, for the caller to go on appending. */
    @JvmStatic
    fun buildRangeCondition(prefix: String, middle: String, time: Long): StringBuilder =
        StringBuilder(prefix).append(time).append(middle)
}

package util

/** String building of the database helper's SQL conditions and of the HTTP base URL. */
object HashHelper {

    /** prefix, zid, middle, estimateNo and suffix in a row. */
    @JvmStatic
    fun buildString(prefix: String, zid: Int, estimateNo: Int, middle: String, suffix: String): String =
        prefix + zid + middle + estimateNo + suffix

    /** The three parts in a row, as the base URL's protocol, host and port. */
    @JvmStatic
    fun concat(first: String, second: String, third: String): String = first + second + third
}

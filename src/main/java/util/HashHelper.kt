package util

/** String building of the database helper's SQL conditions. */
object HashHelper {

    /** prefix, zid, middle, estimateNo and suffix in a row. */
    @JvmStatic
    fun buildString(prefix: String, zid: Int, estimateNo: Int, middle: String, suffix: String): String =
        prefix + zid + middle + estimateNo + suffix
}

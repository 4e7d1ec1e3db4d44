package text

/** String joining as the compiled code calls it. */
object StringHelper {
    @JvmStatic
    fun concat(first: String, second: String): String = first + second
}

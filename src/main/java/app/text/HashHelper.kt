package app.text

/** String building helpers. */
object HashHelper {

    /** first and second in a row. */
    @JvmStatic
    fun concat(first: String, second: String): String = first + second

    /** A StringBuilder that starts with text. */
    @JvmStatic
    fun builderOf(text: String): StringBuilder = StringBuilder(text)
}

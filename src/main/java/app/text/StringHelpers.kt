package app.text

/** The string templates' building steps, as their callers use them. */
object StringHelpers {
    /** Appends value and then tail to builder and returns the text: "앨범 선택 (2/" with 5 and ")" gives "앨범 선택 (2/5)". */
    fun appendTail(builder: StringBuilder, value: Int, tail: String): String = builder.append(value).append(tail).toString()
}

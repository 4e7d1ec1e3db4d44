package util

/**
 * The text without its emoji (pictographs, dingbats, flags, and the joiners and variation
 * selectors that build emoji sequences). onEmojiRemoved runs once when anything was removed.
 */
fun removeEmojis(text: String, onEmojiRemoved: () -> Unit): String {
    val out = StringBuilder(text.length)
    var removed = false
    var i = 0
    while (i < text.length) {
        val codePoint = text.codePointAt(i)
        if (isEmoji(codePoint)) removed = true else out.appendCodePoint(codePoint)
        i += Character.charCount(codePoint)
    }
    if (removed) onEmojiRemoved()
    return out.toString()
}

private fun isEmoji(codePoint: Int): Boolean =
    codePoint in 0x1F000..0x1FAFF || codePoint in 0x2600..0x27BF || codePoint == 0x200D ||
        codePoint in 0xFE00..0xFE0F || codePoint == 0x20E3 ||
        (codePoint > 0xFFFF && Character.getType(codePoint) == Character.OTHER_SYMBOL.toInt())

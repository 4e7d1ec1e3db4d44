/*
 * Callback that takes a character offset, finds the first "URL" annotation covering it, and passes
 * that annotation's value to onUrl; an offset with no match does nothing.
 */
package app.login

import androidx.compose.ui.text.AnnotatedString

class UrlClickLambda(
    private val urlSource: AnnotatedString,
    private val onUrl: (String) -> Unit,
    private val mode: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val index = (p1 as Number).toInt()
        val url = urlSource.getStringAnnotations("URL", index, index)
            .firstOrNull()

        url?.let {
            onUrl(it.item)
        }
    }
}

/*
 * Draws one stored string as text in one of two styles chosen by kind. Kind 0 shows the string as
 * it is, at 16 sp with a fixed alignment and colour. Any other kind formats it with
 * DateUtils.formatDate and shows it at 12 scaled sp with padding. In both styles, the body is
 * skipped when the masked change bits equal 2 and the composer allows skipping.
 */
package app.photo

import androidx.compose.ui.Modifier
import app.chat.DateUtils
import app.compose.TextComposables
import app.derived.Composer
import app.style.TextAlignment
import app.ui.callbacks.ActionHelper
import app.util2.AppUtils

class TextStyleLambda(
    private val text: String,
    private val kind: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        if (kind == 0) {
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val fillModifier = androidx.compose.foundation.layout.d_2.a
                TextComposables.Text(
                    text, fillModifier, AppUtils.colorResource(2131100030, composer), ActionHelper.sp(16),
                    null, null, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null, null,
                    composer, 3120, 0, 130544
                )
            }
        } else {
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val modifier = androidx.compose.foundation.layout.c_2.j(Modifier, 8f, 2f, 8f, 2f)
                // The stored text is passed to formatDate with true on every composition; only the
                // formatted result is shown, never the raw string.
                TextComposables.Text(
                    DateUtils.formatDate(text, true), modifier, AppUtils.colorResource(2131100841, composer),
                    DateUtils.scaledSp(12, composer), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 131056
                )
            }
        }
    }
}

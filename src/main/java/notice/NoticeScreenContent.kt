/*
 * Builds the notice screen in two layers: the type 1 instance applies AppTheme around a new type 0
 * instance. The type 0 instance creates a navigation controller and passes it to both the
 * MultiContentLambda slot and the SettingsGraphContent slot of p2_2.b, so both act on the same
 * navigation state.
 */
package notice

import M.p2_2
import U1.O_2
import U1.l_2
import a.a_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import app.lambdas.MultiContentLambda
import app.navigation.SettingsGraphContent
import app.theme.AppTheme
import com.rendania.partners.ui.main.more.notice.NoticeActivity

class NoticeScreenContent(private val activity: NoticeActivity, private val type: Int) : (Composer, Int) -> Unit {
    // type 0 renders the scaffold, any other value wraps it in the app theme
    override fun invoke(composer: Composer, changed: Int) {
        if (type == 0) invoke0(composer, changed) else invoke1(composer, changed)
    }

    private fun invoke0(composer: Composer, changed: Int) {
        // Skips the body when the changed bits report no change and the composer allows skipping;
        // the same check guards invoke1.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val navController = a_2.P(emptyArray<O_2>(), composer)
        // A null state or null field gives MultiContentLambda an empty string.
        val state = a_2.x(navController, composer).value as l_2?
        p2_2.b(
            null, null, composableLambda(composer, -2003533666, true, MultiContentLambda(state?.d?.K ?: "", navController, activity, 9)),
            null, null, null,
            0, false, null, false, null,
            0.0f, 0L, 0L, 0L,
            0L, 0L, composableLambda(
                composer, -724464681, true,
                SettingsGraphContent(navController, 4)
            ), composer, 384, 12582912, 131067
        )
    }

    private fun invoke1(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        AppTheme(false, composableLambda(composer, -1666060903, true, NoticeScreenContent(activity, 0)), composer, 48, 1)
    }
}

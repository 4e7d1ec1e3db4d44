/*
 * Stored composable call for the settings content. When invoked, it forwards the modifier, view
 * model, navigation callback and flags to c_2.d if caseId is 0, and to Settings for any other id.
 */
package app.settings2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.rendania.partners.ui.main.more.settings.SettingsViewModel
import io.channel.com.bumptech.glide.c_2
import screen.Settings

class SettingsContentLambda(
    val modifier: Modifier,
    val viewModel: SettingsViewModel,
    val onNavigate: () -> Unit,
    val changedFlags: Int,
    val flags: Int,
    val caseId: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (caseId) {
            // As in SettingsComposeLambda, the lowest changed bit is set first, so 2 becomes 3.
            0 -> c_2.d(modifier, viewModel, onNavigate, composer, updateChangedFlags(changedFlags or 1), flags)
            else -> Settings(modifier, viewModel, onNavigate, composer, updateChangedFlags(changedFlags or 1), flags)
        }
    }
}

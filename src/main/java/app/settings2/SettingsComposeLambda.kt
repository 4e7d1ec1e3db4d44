/*
 * Stored composable call that Compose can run again. It keeps a modifier, a state object, seven
 * callbacks and two flag words, and dispatches on caseId when invoked. Id 0 passes the state as
 * AlarmSettingUiState, with one-argument callbacks, to i1_2.b. Any other id passes it as
 * SettingsViewModel, with no-argument callbacks, to ChatUiUtils.SettingsScreen.
 */
package app.settings2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.chat.ui.ChatUiUtils
import com.google.android.gms.internal.measurement.i1_2
import com.rendania.partners.ui.main.more.settings.SettingsViewModel

class SettingsComposeLambda(
    val modifier: Modifier,
    val state: Any,
    val onBackClick: Function<*>,
    val onSubmitClick: Function<*>,
    val onDismiss: Function<*>,
    val onToggleNotification: Function<*>,
    val onSelectPeriod: Function<*>,
    val onSelectType: Function<*>,
    val onRetry: Function<*>,
    val changedFlags: Int,
    val flags: Int,
    val caseId: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The casts are made per branch. The state must be an AlarmSettingUiState for id 0 and a
     * SettingsViewModel otherwise, or a ClassCastException is thrown.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (caseId) {
            // changedFlags gets its lowest bit set before updateChangedFlags is applied, so 6
            // becomes 7; flags is forwarded unchanged.
            0 -> i1_2.b(
                modifier,
                state as AlarmSettingUiState,
                onBackClick as (Any?) -> Unit,
                onSubmitClick as (Any?) -> Unit,
                onDismiss as (Any?) -> Unit,
                onToggleNotification as (Any?) -> Unit,
                onSelectPeriod as (Any?) -> Unit,
                onSelectType as (Any?) -> Unit,
                onRetry as (Any?) -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
                flags
            )
            else -> ChatUiUtils.SettingsScreen(
                modifier,
                state as SettingsViewModel,
                onBackClick as () -> Unit,
                onSubmitClick as () -> Unit,
                onDismiss as () -> Unit,
                onToggleNotification as () -> Unit,
                onSelectPeriod as () -> Unit,
                onSelectType as () -> Unit,
                onRetry as () -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1),
                flags
            )
        }
    }
}

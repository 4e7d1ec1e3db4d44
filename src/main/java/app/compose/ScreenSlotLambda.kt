/*
 * Renders one of three screen bodies from a single lambda object: an app bar row, the contract
 * information screen or the chat screen, chosen by kind. The untyped owner, onAction and data
 * fields change meaning per branch and are cast on every invocation. A caller must pair each kind
 * with matching types, or a ClassCastException is thrown. The value argument is the scope or
 * padding supplied by the enclosing layout.
 */
package app.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import callback.ViewModelCallback
import chat.ChatEventHandler
import app.chat2.ChatUiState
import com.rendania.partners.ui.detail.contract.ContractInformationActivity
import com.rendania.partners.ui.main.chat.ChatViewModel
import contract.ContractInformationScreen
import kotlinx.coroutines.CoroutineScope
import screen.ChatScreen

/**
 * Scope content lambda; [kind] selects the app bar row, the contract screen or the chat screen.
 */
class ScreenSlotLambda(
    val owner: Any?,
    val onAction: Any?,
    val data: Any?,
    val kind: Int
) {
    @Composable
    operator fun invoke(value: Any) {
        when (kind) {
            0 -> {
                // Kind 0 must be invoked from a row, because the title's weight modifier below
                // exists only on RowScope.
                val rowScope = value as RowScope
                val navigationIcon = owner as (@Composable () -> Unit)?
                if (navigationIcon == null) {
                    Spacer(TitleInsetWithoutIcon)
                } else {
                    Row(TitleIconModifier, verticalAlignment = Alignment.CenterVertically) {
                        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high, content = navigationIcon)
                    }
                }
                // weight(1f) gives the title all the width left after the icon, which pushes the
                // trailing items to the end.
                Row(
                    with(rowScope) { Modifier.fillMaxHeight().weight(1f) },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    ProvideTextStyle(value = MaterialTheme.typography.h6) {
                        CompositionLocalProvider(
                            LocalContentAlpha provides ContentAlpha.high,
                            content = onAction as @Composable () -> Unit
                        )
                    }
                }
                // Trailing items are dimmed to medium alpha and laid out by slot 0 of
                // ComposeSlotLambda, an end-arranged row.
                CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                    ComposeSlotLambda(data as @Composable (Any?) -> Unit, 0)()
                }
            }
            1 -> {
                // The padding from the enclosing layout is applied inside a full-size modifier.
                val paddingValues = value as PaddingValues
                ContractInformationScreen(
                    Modifier.fillMaxSize().padding(paddingValues),
                    (owner as ContractInformationActivity).contractViewModel,
                    ScopedStateCallback(onAction as CoroutineScope, data as ScreenState, 2)
                )
            }
            else -> {
                // Any kind other than 0 or 1 lands here, for example 2 or 7. The same
                // ChatViewModel backs the callback and all four event handlers, which differ only
                // in their index argument.
                val paddingValues = value as PaddingValues
                val modifier = com.google.android.gms.internal.measurement.i1_2.G(
                    Modifier.fillMaxSize().padding(paddingValues)
                )
                val chatViewModel = data as ChatViewModel
                ChatScreen(
                    modifier,
                    owner as ChatUiState,
                    ViewModelCallback(16, chatViewModel),
                    ChatEventHandler(chatViewModel, 0),
                    ChatEventHandler(chatViewModel, 1),
                    ChatEventHandler(chatViewModel, 2),
                    ChatEventHandler(chatViewModel, 3),
                    onAction as () -> Unit
                )
            }
        }
    }
}

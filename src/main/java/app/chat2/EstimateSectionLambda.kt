/*
 * Wraps a single ChatInputScreen call in a composable lambda object, so that the screen's twenty
 * arguments are captured once and can be invoked later.
 */
package app.chat2

import app.chat.ui.ChatInputScreen
import androidx.compose.runtime.Composable

/**
 * No value is checked or changed; each constructor argument reaches ChatInputScreen as it was
 * given.
 */
class EstimateSectionLambda(
    private val modifier: androidx.compose.ui.Modifier,
    private val viewModel: app.chat2.ChatState,
    private val repository: androidx.compose.foundation.lazy.LazyListState,
    private val enabled: Boolean,
    private val onRetry: (Int) -> Unit,
    private val onPayClick: () -> Unit,
    private val onShareClick: () -> Unit,
    private val onCallClick: () -> Unit,
    private val onMapClick: () -> Unit,
    private val onBackClick: () -> Unit,
    private val onSaveClick: (Int) -> Unit,
    private val onDeleteClick: (Int) -> Unit,
    private val onEditClick: (Int) -> Unit,
    private val onAddClick: (Int) -> Unit,
    private val onSelectClick: (Int) -> Unit,
    private val onSendClick: (Int) -> Unit,
    private val onSortClick: (Int) -> Unit,
    private val changedBits: Int,
    private val changedBits1: Int,
    private val changedBits2: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The arguments are positional, so their order must match ChatInputScreen's parameter
        // order exactly; swapping two callbacks of the same type, such as onSaveClick and
        // onDeleteClick, would still compile.
        ChatInputScreen(
            modifier, viewModel, repository, enabled, onRetry, onPayClick, onShareClick,
            onCallClick, onMapClick, onBackClick, onSaveClick, onDeleteClick, onEditClick, onAddClick, onSelectClick, onSendClick,
            onSortClick, changedBits, changedBits1, changedBits2,
        )
    }
}

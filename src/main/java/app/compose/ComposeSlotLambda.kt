/*
 * Places caller content inside one of several fixed layouts chosen by slotIndex. The content
 * receives the layout's scope as an untyped argument, so after casting it can use scope-only
 * modifiers.
 */
package app.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Composable slot wrapper; slotIndex selects the layout the content is placed in.
 */
class ComposeSlotLambda(
    val content: @Composable (Any?) -> Unit,
    val slotIndex: Int
) {
    @Composable
    operator fun invoke() {
        // Slot 0 is a row that fills the available height, arranges its items at the end and
        // centers them vertically. ScreenSlotLambda uses it for the trailing items of its app bar
        // row.
        when (slotIndex) {
            0 -> {
                Row(
                    modifier = Modifier.fillMaxHeight(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    content(this)
                }
            }
            1 -> {
                // Text inside slot 1 uses the theme's button style, with its font size replaced by
                // ButtonFontSize.
                ProvideTextStyle(value = MaterialTheme.typography.button.copy(fontSize = ButtonFontSize)) {
                    Row {
                        content(this)
                    }
                }
            }
            2 -> {
                Column {
                    content(this)
                }
            }
            3 -> {
                // Slots 2 and 4 are identical plain columns, while slot 3 fills all available
                // space.
                Column(modifier = Modifier.fillMaxSize()) {
                    content(this)
                }
            }
            4 -> {
                Column {
                    content(this)
                }
            }
            5 -> {
                // Slot 5 has no layout wrapper, and the content receives the Modifier companion
                // instead of a scope.
                content(Modifier)
            }
            else -> {
                content(null!!)
            }
        }
    }
}

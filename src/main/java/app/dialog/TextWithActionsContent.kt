/*
 * Forwards all six arguments to DialogButtons positionally, adding no layout or state; title may
 * be null.
 */
package app.dialog

import androidx.compose.runtime.Composable

@Composable
fun TextWithActionsContent(
    title: String?,
    body: String,
    leftPadding: Float,
    rightPadding: Float,
    leftLabel: () -> Unit,
    rightLabel: () -> Unit
) {
    DialogButtons(title, body, leftPadding, rightPadding, leftLabel, rightLabel)
}

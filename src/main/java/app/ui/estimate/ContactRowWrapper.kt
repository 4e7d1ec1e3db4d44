/*
 * Forwards both flags and the phone, text and chat click handlers to ContactButtons unchanged and
 * in the same order.
 */
package app.ui.estimate

import androidx.compose.runtime.Composable
import app.estimate.ui2.ContactButtons

@Composable
fun ContactRowWrapper(showPhone: Boolean, showChat: Boolean, onPhoneClick: () -> Unit, onTextClick: () -> Unit, onChatClick: () -> Unit) {
    ContactButtons(showPhone, showChat, onPhoneClick, onTextClick, onChatClick)
}

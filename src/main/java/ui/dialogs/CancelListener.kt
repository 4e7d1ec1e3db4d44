package ui.dialogs

/**
 * Hears the cancel button of the app's two-button dialogs.
 */
fun interface CancelListener {
    fun cancel()
}

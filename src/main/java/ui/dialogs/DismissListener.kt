package ui.dialogs

/**
 * Hears the confirm button of the app's dialogs.
 */
fun interface DismissListener {
    fun onConfirm()
}

package ui.dialogs

import android.app.Activity
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/**
 * A message box over activity with one confirm button; it can't be cancelled by touching outside.
 * onDismiss hears the confirm button.
 */
class MessageDialog(
    private val activity: Activity,
    private val message: CharSequence? = null,
    private val title: CharSequence? = null,
    @DrawableRes private val icon: Int = 0,
    private val onDismiss: DismissListener? = null,
) {

    /**
     * Message and title given as string resources.
     */
    constructor(activity: Activity, @StringRes message: Int, @StringRes title: Int, onDismiss: DismissListener? = null) :
        this(activity, activity.getText(message), activity.getText(title), 0, onDismiss)

    fun showDialog() {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setIcon(icon)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ -> onDismiss?.onConfirm() }
            .show()
    }
}

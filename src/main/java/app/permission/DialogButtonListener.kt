package app.permission

import android.content.DialogInterface

// A button of the permission-denied dialog runs its action; kind 0 is the cancel button, kind 1 the settings button
class DialogButtonListener(
    private val action: () -> Any?,
    private val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        action.invoke()
    }
}

package app.call

import android.content.Intent
import android.net.Uri
import com.rendania.partners.data.Estimate
import ui.dialogs.CommonDialogFragment
import ui.dialogs.DismissListener

/**
 * A holder of a listener and a payload, chosen by kind. As the confirm action of the estimate call
 * prompt (kinds 26 and 29: listener is the CommonDialogFragment, payload the Estimate) it closes
 * the dialog and opens the dialer with the customer's number.
 */
class CallHolder(
    @JvmField val kind: Int,
    @JvmField val listener: Any?,
    @JvmField val payload: Any?
) : DismissListener {
    override fun onConfirm() {
        val dialog = listener as CommonDialogFragment
        val context = dialog.requireContext()
        dialog.dismiss()
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${(payload as Estimate).phone_no}")))
    }
}

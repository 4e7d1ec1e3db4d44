/*
 * Click listener that dispatches on callbackIndex and casts first and second to the types that
 * branch expects. Index 10 copies a UserInfo's userCall to the clipboard through the context of a
 * UserInfoHolder, then passes the copied_to_clipboard string to a_2.i0. Any other index does
 * nothing.
 */
package app.listeners

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.detail2.UserInfoHolder
import com.rendania.partners.R
import com.rendania.partners.data.UserInfo

/**
 * For index 10, first must be a UserInfo and second a UserInfoHolder, or the casts throw
 * ClassCastException.
 */
class CallbackClickListener(val callbackIndex:Int, val first: Any, val second: Any) :
    View.OnClickListener {


    override fun onClick(view: View) {
        when (this.callbackIndex) {
            10 -> { val item = this.first as UserInfo
                val holder = this.second as UserInfoHolder
                // An empty userCall copies nothing and shows no message.
                if (item.userCall.length > 0) {
                    val userCall: String = item.userCall

                    val context: Context = holder.context
                    val clipboard: ClipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The clip is labelled "label" and carries the userCall text as plain text.
                    val clip: ClipData = ClipData.newPlainText("label", userCall)
                    clipboard.setPrimaryClip(clip)
                    val message: String = context.getString(R.string.copied_to_clipboard)
                    android.support.v4.media.session.a_2.i0(context, 0, message)
                }

            }
        }
    }
}

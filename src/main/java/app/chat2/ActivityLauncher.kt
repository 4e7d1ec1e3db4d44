/*
 * Turns results into launch requests, chosen by the kind given at construction. A channel URL
 * becomes a chat intent, and permission results become a camera image URI, an album intent or a
 * file type pattern. Any other kind treats the data as an estimate number for the detail screen.
 * Each success goes to the callback's onResult, while a denied permission only shows a toast.
 */
package app.chat2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.session.showToast
import app.activity.ResultCallback
import app.util2.AppUtils
import com.rendania.partners.ui.detail.DetailActivity
import com.rendania.partners.ui.detail.contract.AlbumActivity
import com.rendania.partners.ui.main.chat.ChatActivity

class ActivityLauncher(
    private val callback: ResultCallback,
    private val context: Context,
    private val kind: Int,
) : (Any?) -> Unit {

    /**
     * The data must match the kind: kind 0 needs a String, kinds 1 to 3 a Boolean and every other
     * kind a Number, or the cast throws a ClassCastException.
     */
    override fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                // Open the chat for the given channel URL
                val channelUrl = data as String
                val intent = Intent(context, ChatActivity::class.java)
                val extras = Bundle()
                extras.putString("channel_url", channelUrl)
                intent.putExtras(extras)
                callback.onResult(intent)
            }
            1 -> {
                // Camera permission result
                val data: Boolean = data as Boolean
                if (data) {
                    // The callback gets the URI from AppUtils.createImageUri here, not an intent.
                    val uri: Uri = AppUtils.createImageUri(context)
                    callback.onResult(uri)
                } else {
                    showToast(context, 0, "카메라 권한을 얻지 못했습니다.")
                }
            }
            2 -> {
                // Storage permission result for the album
                val data: Boolean = data as Boolean
                if (data) {
                    val intent = Intent(context, AlbumActivity::class.java)
                    callback.onResult(intent)
                } else {
                    showToast(context, 0, "저장공간 권한을 얻지 못했습니다.")
                }
            }
            3 -> {
                // Storage permission result for the file picker
                val data: Boolean = data as Boolean
                if (data) {
                    // The result here is a MIME pattern that matches every type, not an intent.
                    callback.onResult("*/*")
                } else {
                    showToast(context, 0, "저장공간 권한을 얻지 못했습니다.")
                }
            }
            else -> {
                // Open the estimate detail
                val estimateNo: Int = (data as Number).toInt()
                // toInt truncates, so a Double such as 12.7 is stored under estimate_no as 12.
                val intent = Intent(context, DetailActivity::class.java)
                intent.putExtra("estimate_no", estimateNo)
                callback.onResult(intent)
            }
        }
    }
}

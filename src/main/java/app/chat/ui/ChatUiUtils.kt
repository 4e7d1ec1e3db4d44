package app.chat.ui

import android.app.Activity
import com.dordavel.channel.plugin.android.ChannelIO

/** Helpers of the chat screens and of the Channel Talk entry points. */
object ChatUiUtils {

    /** Opens the Channel Talk messenger over the activity (deep links, the more menu's "채팅 상담"). */
    @JvmStatic
    fun openChannelTalk(activity: Activity) {
        ChannelIO.showMessenger(activity)
    }

    /** Orders two values with null first, as kotlin's compareValues does (comparators of the lists). */
    @JvmStatic
    fun <T : Comparable<*>> compareNullableValues(a: T?, b: T?): Int = compareValues(a, b)
}

/*
 * Holds a mute state read once, at construction, from five JsonObject keys through a_2 helpers;
 * toString prints every field.
 */
package app.groupchannel

import android.support.v4.media.session.a_2

class MutedInfoResult(obj: JsonObject) {
    val isMuted: Boolean = a_2.C(obj, "is_muted", false)
    val description: String? = a_2.P("description", obj)
    val startAt: Long = a_2.M(obj, "start_at", -1)
    val endAt: Long = a_2.M(obj, "end_at", -1)
    val remainingDuration: Long = a_2.M(obj, "remaining_duration", -1)

    override fun toString(): String {
        return ("MutedInfoResult(isMuted=${isMuted}, description=${description}, "
            + "startAt=${startAt}, endAt=${endAt}, remainingDuration=${remainingDuration})")
    }
}

/*
 * Builds a click action that calls a channel's phone number, with the case chosen by constructor
 * parameter order. Case 0 logs and dials straight away. Case 1 dials only when a counsel window
 * matches; otherwise it sets the shared state to true.
 */
package app.photo

import android.content.Context
import app.derived.MutableState
import app.stats.TextDefaults
import app.util.DateDefaults
import com.rendania.partners.model.Channel

class PhoneCallAction private constructor(
    private val caseSelector: Int,
    private val context: Context,
    private val channel: Channel,
    private val set: MutableState<Boolean>,
) : () -> Unit {

    /**
     * Putting context first selects case 0.
     */
    constructor(context: Context, channel: Channel, set: MutableState<Boolean>) : this(0, context, channel, set)

    /**
     * Putting channel first selects case 1.
     */
    constructor(channel: Channel, context: Context, set: MutableState<Boolean>) : this(1, context, channel, set)

    override fun invoke() {
        when (caseSelector) {
            0 -> {
                // Logs a fixed event name, then sets set to false before dialing phoneNo, without
                // checking any time window.
                TextDefaults.logEvent(context, "선호_시간_아닌_상담_전화")
                set.value = false
                DateDefaults.dialPhone(context, channel.estimateInfo.phoneNo)
            }

            else -> {
                // Both windows are always evaluated; the second is checked even when the first
                // already matches.
                val firstMatches = DateDefaults.isInTimeRange(
                    channel.estimateInfo.counselTimeFrom,
                    channel.estimateInfo.counselTimeTo,
                )
                val secondMatches = DateDefaults.isInTimeRange(
                    channel.estimateInfo.secondCounselTimeFrom,
                    channel.estimateInfo.secondCounselTimeTo,
                )
                // Dials only when isInTimeRange holds for either counsel window. Otherwise it sets
                // the state to true and does not dial.
                if (firstMatches || secondMatches) {
                    val phoneNo = channel.estimateInfo.phoneNo
                    DateDefaults.dialPhone(
                        context, phoneNo,
                    )
                } else {
                    set.value = true
                }
            }
        }
    }
}

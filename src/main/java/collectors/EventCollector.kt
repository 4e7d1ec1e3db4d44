package collectors

import android.content.Context
import android.support.v4.media.session.a_2
import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector of a screen's one-off events, by kind: kind 10 takes the contract screen's messages (a file over the
 * size limit, too many files) and shows each as a toast.
 */
class EventCollector(private val kind: Int, private val context: Context) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        when (kind) {
            10 -> a_2.i0(context, 0, value)
            else -> throw IllegalArgumentException("EventCollector kind $kind")
        }
    }
}

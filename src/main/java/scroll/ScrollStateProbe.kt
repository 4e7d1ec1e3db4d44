package scroll

import androidx.compose.foundation.ScrollState

internal class ScrollStateProbe(
    private val proxy: ScrollState,
    private val index: Int,
) : () -> Any {

    // 0: current offset, 1: max offset, 2: can scroll backward, else: can scroll forward
    override fun invoke(): Any {
        // Callers must cast the Any result by index: Float for 0 and 1, Boolean otherwise.
        return when (index) {
            0 -> proxy.value.toFloat()
            1 -> proxy.maxValue.toFloat()
            2 -> proxy.value > 0
            else -> proxy.value < proxy.maxValue
        }
    }
}

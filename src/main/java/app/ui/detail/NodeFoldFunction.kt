package app.ui.detail

import kotlinx.coroutines.ThreadContextElement
import kotlin.jvm.internal.Lambda

// Fold operations over context elements, selected by [id].
class NodeFoldFunction(arity: Int, @JvmField val id: Int) : Lambda<Any?>(arity), (Any?, Any?) -> Any? {

    companion object {
        @JvmField
        val COUNTER = NodeFoldFunction(2, 0)
        @JvmField
        val FIRST_NODE = NodeFoldFunction(2, 1)
        @JvmField
        val LAST_VALUE = NodeFoldFunction(2, 2)
    }

    override fun invoke(accumulate: Any?, v: Any?) =
        when(id) {
            0 -> {
                // An accumulator of 0 is replaced by the first ThreadContextElement. A non-Int accumulator
                // counts as 1 after that, so from 0, three elements give: element, 2, 3.
                if (v is ThreadContextElement<*>) {
                    val last = accumulate as? Int ?: 1
                    if (last == 0) v else last + 1
                } else accumulate
            }
            1 -> {
                // keep the first ThreadContextElement found
                accumulate ?: if (v is ThreadContextElement<*>) v else null
            }
            else -> accumulate // keep the accumulated value
        }
}

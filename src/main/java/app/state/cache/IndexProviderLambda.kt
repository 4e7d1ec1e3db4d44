/*
 * Zero-argument function that reads from its ChatState: getIndex when kind is 0, getCount for any
 * other kind.
 */
package app.state.cache

import kotlin.jvm.internal.Lambda

class IndexProviderLambda(
    val owner: ChatState,
    val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        if (kind == 0) {
            return owner.getIndex()
        }

        return owner.getCount()
    }
}

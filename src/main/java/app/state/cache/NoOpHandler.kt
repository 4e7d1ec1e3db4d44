/*
 * Holds two shared instances: CONSUMER casts its argument to a graphics scope and returns Unit,
 * while NULL_RESULT requires a non-null number and returns null.
 */
package app.state.cache

import graphics.GraphicsScope

class NoOpHandler(
    val _filterType: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        if (_filterType == 0) {
            p1 as GraphicsScope?
            Unit
        } else {
            (p1 as Number).toInt()
            null
        }

    companion object {
        @JvmField
        val CONSUMER: NoOpHandler = NoOpHandler(0)

        @JvmField
        val NULL_RESULT: NoOpHandler = NoOpHandler(1)
    }
}

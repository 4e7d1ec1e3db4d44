/*
 * Supplies a value by kind: kind 1 gives the fixed string DEFAULT_TEST_TAG, and every other kind
 * gives a new random UUID on each call, so RANDOM_ID and RANDOM_ID_ALT behave the same.
 */
package app.ui.util

import java.util.UUID
import kotlin.jvm.internal.Lambda

class IdSupplier(arity: Int, val kind: Int) : Lambda<Any>(arity), () -> Any {

    override operator fun invoke(): Any {
        return when (kind) {
            0 -> {
                UUID.randomUUID()
            }

            1 -> {
                "DEFAULT_TEST_TAG"
            }

            else -> UUID.randomUUID()
        }
    }

    companion object {
        val RANDOM_ID = IdSupplier(0, 0)
        val TEST_TAG = IdSupplier(0, 1)
        val RANDOM_ID_ALT = IdSupplier(0, 2)
    }
}

/*
 * Zero-argument callback that does nothing and returns Unit, shared through INSTANCE.
 */
package app.navigation

import kotlin.jvm.internal.Lambda

class NoOpAction(arity: Int) : Lambda<Any>(arity), () -> Any {
    override fun invoke(): Any = Unit

    companion object {
        @JvmField
        val INSTANCE = NoOpAction(0)
    }
}

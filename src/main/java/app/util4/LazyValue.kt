/*
 * Holds either a value computed once on first read (mode 1) or a message with a stack trace (mode
 * 0), reusing the same two fields for both. Reading value runs the stored function only while the
 * stored slot is the uninitialized marker, then caches the result.
 */
package app.util4

import kotlin.jvm.functions.Function0
import java.io.Serializable
import lazyinit.Lazy
import lazyinit.UninitializedMarker

// Mode 1 holds a lazily computed value; mode 0 holds a message with its stack trace.
class LazyValue : Serializable, Lazy<Any?> {
    @JvmField val mode: Int
    @JvmField var initializer: Any? = null
    @JvmField var storedValue: Any? = null

    constructor() {
        this.mode = 1
    }

    constructor(message: String, stackTrace: Array<StackTraceElement>) {
        this.mode = 0
        this.initializer = message
        this.storedValue = stackTrace
    }

    override val value: Any?
        get() {
            if (storedValue === UninitializedMarker) {
                val function = initializer as Function0<Any?>
                // Setting initializer to null afterwards releases the function, and later reads
                // return the cached value directly.
                storedValue = function.invoke()
                initializer = null
            }
            return storedValue
        }

    override fun toString(): String = when (mode) {
        1 -> if (storedValue !== UninitializedMarker) value.toString() else "Lazy value not initialized yet."
        else -> super.toString()
    }
}

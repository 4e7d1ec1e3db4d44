/*
 * Adapts a zero-argument callback into a one-argument function, with kind choosing the behaviour.
 * Kind 0 searches the callback's ItemSource for the argument. Kinds 1, 5 and 6 return the
 * callback's result, either cast or converted. Kinds 2, 3, 4 and 7 only run the callback and
 * return Unit. Any other kind reads the argument as an ActivityResult.
 */
package app.state.cache

import androidx.activity.result.ActivityResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt

class ResultCallbackLambda(
    val callback: Function0<Any?>,
    val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                // Index of the item whose key equals the argument, -1 if none
                val list = callback.invoke() as ItemSource
                val size = list.getItemCount()

                var index = 0
                // The scan compares with equals and the first match wins, so for items [a, b, b]
                // and argument b the result is 1. An empty source returns -1 at once.
                while (true) {
                    if (index < size) {
                        if (list.itemAt(index) == p) {
                            return index
                        }
                        index += 1
                    } else {
                        return -1
                    }
                }
            }

            1 -> {
                return callback.invoke() as Offset
            }

            2 -> {
                callback.invoke()
                return Unit
            }

            3 -> {
                callback.invoke()
                return Unit
            }

            4 -> {
                callback.invoke()
                return Unit
            }

            5 -> {
                // The callback's number is rounded to the nearest pixel and used as x, with y
                // fixed at 0, so 12.6 gives IntOffset(13, 0).
                val px = (callback.invoke() as Number).toFloat().roundToInt()
                return IntOffset(px, 0)
            }

            6 -> {
                return callback.invoke()
            }

            7 -> {
                callback.invoke()
                return Unit
            }

            else -> {
                // The callback runs only when the result carries an intent whose restore_estimate
                // extra is true. A missing intent or a missing extra counts as false, and nothing
                // runs.
                if ((p as ActivityResult).data?.getBooleanExtra("restore_estimate", false) == true) {
                    callback.invoke()
                }

                return Unit
            }
        }
    }
}

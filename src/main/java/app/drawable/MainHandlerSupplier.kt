/*
 * Creates a new Handler on the main looper each time it is invoked.
 */
package app.drawable

import android.os.Handler
import android.os.Looper

val MainHandlerSupplier: () -> Handler = {
    Handler(Looper.getMainLooper())
}

package app.rendania.util

import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import coil.load

/**
 * Static helpers that the build merged into one class, from the app and from the libraries it bundles.
 * Only the members called so far are written.
 */
object UiHelpers {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Runs block with handler on the main thread, later, even when called there; a null handler runs
     * nothing. This is how the chat SDK answers its callers.
     */
    @JvmStatic
    fun <T> deliverResult(block: (T) -> Unit, handler: T?) {
        if (handler == null) return
        mainHandler.post { block(handler) }
    }

    /** Stops trace; a null trace is ignored. */
    @JvmStatic
    fun stopTrace(trace: com.google.firebase.perf.metrics.Trace?) {
        trace?.stop()
    }

    /** Loads the image at url into view with Coil; a null url clears the view. */
    @JvmStatic
    fun loadImageInto(view: ImageView, url: String?) {
        view.load(url)
    }

    /** The data-binding image load: the same as loadImageInto. */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?) {
        loadImageInto(view, url)
    }
}

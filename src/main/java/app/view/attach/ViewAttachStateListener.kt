/*
 * Lets acquireHolder reuse its RequestHolder once after the view is re-attached; otherwise it
 * cancels the pending job and creates a new holder. onViewAttachedToWindow sets the attached flag
 * that acquireHolder consumes, and both callbacks do nothing without a delegate.
 */
package app.view.attach

import android.os.Looper
import android.view.View
import androidx.lifecycle.w_2
import coil.request.ViewTargetRequestDelegate
import coroutines.AssignedInfoContinuation

class ViewAttachStateListener : View.OnAttachStateChangeListener {

    var holder: RequestHolder? = null
    var job: AssignedInfoContinuation? = null
    var delegate: ViewTargetRequestDelegate? = null
    var attached = false

    /** Returns the current holder on the main thread right after a re-attach; otherwise replaces it. */
    @Synchronized
    fun acquireHolder(): RequestHolder {
        val currentHolder = holder
        // Reuse needs all three: an existing holder, the main thread and a pending attach.
        // Clearing the flag means the next call replaces the holder.
        if (currentHolder != null && Looper.myLooper() == Looper.getMainLooper() && attached) {
            attached = false
            return currentHolder
        }

        // Cancel the pending job before the holder is replaced.
        job?.s(null)
        job = null

        return RequestHolder(2).also { this.holder = it }
    }

    override fun onViewAttachedToWindow(view: View) {
        val currentDelegate = delegate ?: return
        attached = true
        currentDelegate.a.b(currentDelegate.d)
    }

    override fun onViewDetachedFromWindow(view: View) {
        val currentDelegate = delegate ?: return
        currentDelegate.r.s(null)

        val target = currentDelegate.g
        val lifecycle = currentDelegate.h
        if (target is w_2) {
            lifecycle.c(target)
        }
        lifecycle.c(currentDelegate)
    }
}

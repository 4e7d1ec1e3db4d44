/*
 * One layout-change listener serves two jobs, picked by which constructor built it. Mode 0 reports
 * the stored view to its l_2 owner whenever a layout pass finds it visible. Mode 1 waits until the
 * reporting view is attached to a window, then unregisters itself. It takes the SplashController's
 * pending exit listener and posts it to the splash view in a DispatchRunnable. Fields d and g hold
 * different types per mode, so every cast depends on a.
 */
package com.google.android.material.tabs

import android.view.View
import app.login.ExecutorHolder
import app.runnables.DispatchRunnable
import callback.Listener
import splash.SplashController
import splash.SplashHolder

class k_2 : View.OnLayoutChangeListener {
    /**
     * Mode tag: 0 for the visibility listener, 1 for the splash listener. Only the constructors
     * set it.
     */
    val a: Int
    /**
     * d and g are typed Any? so both modes fit in one class. The casts in onLayoutChange only hold
     * for the pairing made by the same constructor.
     */
    val d: Any?
    val g: Any?

    // Forwards layout changes of a visible view to its owner
    constructor(g: l_2, d: View) {
        this.a = 0
        this.g = g
        this.d = d
    }

    // Hands the pending exit listener to the splash view once it is attached
    constructor(d: SplashController, g: ExecutorHolder) {
        this.a = 1
        this.d = d
        this.g = g
    }

    override fun onLayoutChange(
        view: View?, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Any value other than 0 takes the splash branch.
        when (a) {
            0 -> {
                val targetView = d as View
                if (targetView.visibility == View.VISIBLE) {
                    (g as l_2).d(targetView)
                }
            }

            else -> {
                if (view?.isAttachedToWindow == true) {
                    // Removing itself before the handoff means the splash branch runs at most once
                    // per registration, even if more layouts follow.
                    view.removeOnLayoutChangeListener(this)
                    val callback = d as SplashController
                    // The keep condition has to be present
                    callback.keepCondition as Listener
                    val dispatchHolder = g as ExecutorHolder

                    val pendingDispatch = callback.exitListener as Listener?
                    if (pendingDispatch != null) {
                        // Clearing exitListener first means a later pass would find null and post
                        // nothing again.
                        callback.exitListener = null
                        val recyclerView = dispatchHolder.impl as SplashHolder
                        // postOnAnimation defers the dispatch to the next animation frame instead
                        // of running it inside the layout callback.
                        recyclerView.splashView().postOnAnimation(DispatchRunnable(24, dispatchHolder, pendingDispatch))
                    }
                }
            }
        }
    }
}

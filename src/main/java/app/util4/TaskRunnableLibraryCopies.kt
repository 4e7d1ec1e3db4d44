/*
 * Cases of TaskRunnable (an R8-merged Runnable) that copy library internals (Glide, AppCompat menu, Firebase Perf,
 * Material, OkHttp task runner, timers, AutoScrollHelper, Rpc timeout, a counter); moved out unchanged and kept out of the build.
 */
package app.util4

import actionbar.ActionMenuCallback
import autoscroll.ScrollingAnimator
import com.bumptech.glide.l_2
import drawables.Drawable2
import menus.MenuBuilder
import rpc.RpcCallback
import tasklog.AnalyticsLogger
import tasks.TaskQueue
import timers.TimerQueue
import timers.TimerTask

/**
 * Runs one of several unrelated jobs, chosen by case; each branch casts args to the type it needs,
 * so a mismatched pair throws ClassCastException. The branches refresh a counter, rebuild an
 * options menu, refresh a drawable or a clicked view, drain a task queue, expire timers, run one
 * auto-scroll frame or fail an RPC with a timeout. The task-queue and auto-scroll branches keep
 * themselves going: one resubmits this runnable after a failure, the other posts it again for the
 * next animation frame.
 */
class TaskRunnableLibraryCopies {
    fun run() {
        when (case) {
            0 -> {
                // Advance the counter, wrapping around before it overflows
                (args as PollEvent).x = (args.x + 1) % Integer.MAX_VALUE
            }
            3 -> {
                val manager = args as l_2
                manager.g.d(manager)
            }
            5 -> {
                // Menu updates are suspended while clearing and refilling, and resumed in finally
                // even if a window callback throws.
                with(args as ActionMenuCallback) {
                    val cb = windowCallback
                    val menu = obtainMenu()
                    val mb = if (menu is MenuBuilder) menu else null
                    mb?.suspendUpdates()
                    try {
                        menu.clear()
                        // The short-circuit skips onPreparePanel when creation returns false; in
                        // either failure the menu is left empty.
                        if (!cb.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu) || !cb.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
                            menu.clear()
                        }
                    } finally {
                        mb?.resumeUpdates()
                    }
                }
            }
            8 -> {
                (args as Drawable2).run {
                    // The state is updated before invalidating, so the redraw uses the new state.
                    updateState(true)
                    invalidateSelf()
                }
            }
            9 -> {
                (args as AppStartTrace).run {
                    if (y == null) {
                        O = true
                    }
                }
            }
            10 -> {
                (args as TextInputLayout).g.x.run {
                    performClick()
                    // The drawables are snapped to their final state after the click, so no
                    // transition animation plays.
                    jumpDrawablesToCurrentState()
                }
            }
            11 -> {
                val runner = args as TaskQueue
                // Keeps taking tasks until nextTask returns null; only taking a task holds the
                // runner lock, and the task runs outside it.
                while (true) {
                    val runnable = synchronized(runner) {
                        runner.nextTask()
                    } ?: return

                    val task = runnable.queue!!
                    val loggable = TaskQueue.logger.isLoggable(Level.FINE)
                    val start: Long
                    if (loggable) {
                        start = System.nanoTime()
                        AnalyticsLogger.log(runnable, task, "starting")
                    } else {
                        // Without FINE logging no timing is kept, and -1 marks start as unused.
                        start = -1L
                    }
                    try {
                        TaskQueue.runTask(runner, runnable)
                    } catch (e: Throwable) {
                        // Hand the loop to another thread before propagating the failure
                        try {
                            (runner.backend.executor as ThreadPoolExecutor).execute(this)
                            throw e
                        } finally {
                            if (loggable) {
                                AnalyticsLogger.log(runnable, task, "failed a run in " + AnalyticsLogger.formatDuration(System.nanoTime() - start))
                            }
                        }
                    }
                    if (loggable) {
                        val deltaNs = System.nanoTime() - start
                        AnalyticsLogger.log(runnable, task, "finished run in " + AnalyticsLogger.formatDuration(deltaNs))
                    }
                }
            }
            12 -> {
                (args as TimerQueue).run {
                    val timeouts = pending as ConcurrentLinkedQueue<TimerTask>
                    if (!timeouts.isEmpty()) {
                        val now = System.nanoTime()
                        // Scanning stops at the first timeout not yet due, so it relies on the
                        // queue being in deadline order.
                        for (timeout in timeouts) {
                            if (timeout.deadlineNanos <= now) {
                                // remove returns true for only one caller, so each timeout is
                                // dispatched at most once even if another thread races here.
                                if (timeouts.remove(timeout)) {
                                    dispatcher.dispatch(timeout)
                                }
                            } else {
                                break
                            }
                        }
                    }
                }
            }
            13 -> {
                val helper = args as ScrollingAnimator
                if (helper.animating) {
                    val reset = helper.needsReset
                    val scroller = helper.scroller
                    if (reset) {
                        helper.needsReset = false
                        val time = AnimationUtils.currentAnimationTimeMillis()
                        scroller.startTime = time
                        scroller.stopTime = -1L
                        scroller.deltaTime = time
                        scroller.stopValue = 0.5f
                    }
                    // Stops when a stop time is set and its ramp-down has passed, or when the
                    // helper no longer wants to scroll.
                    if (scroller.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration || !helper.shouldAnimate()) {
                        helper.animating = false
                    } else {
                        val cancel = helper.needsCancel
                        val view = helper.target
                        // The target gets one synthetic ACTION_CANCEL so it drops any touch
                        // gesture in progress while the list scrolls.
                        if (cancel) {
                            helper.needsCancel = false
                            val time = SystemClock.uptimeMillis()
                            val e = MotionEvent.obtain(time, time, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
                            view.onTouchEvent(e)
                            e.recycle()
                        }
                        if (scroller.deltaTime == 0L) {
                            throw RuntimeException("Cannot compute scroll delta before calling start()")
                        }
                        val now = AnimationUtils.currentAnimationTimeMillis()
                        val value = scroller.valueAt(now)
                        val elapsed = now - scroller.deltaTime
                        scroller.deltaTime = now
                        // Ease the scroll speed in and out along the ramp value
                        val delta = (elapsed * (value * 4.0f + -4.0f * value * value) * scroller.velocityY).toInt()
                        helper.listView.scrollListBy(delta)
                        // Reposting this runnable drives the next frame; the chain ends once
                        // animating is false.
                        view.postOnAnimation(this)
                    }
                }
            }
            else -> {
                with(args as RpcCallback) {
                    val timeout = IOException("TIMEOUT")
                    // Warns only when this call completed the callback, that is, when no response
                    // had already arrived.
                    if (trySetException(timeout)) {
                        Log.w("Rpc", "No response")
                    }
                }
            }
        }
    }
}

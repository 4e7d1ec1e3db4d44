package app.util4

import actionbar.ActionMenuCallback
import android.content.res.Resources
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.TextView
import app.base.AppUtils
import app.detail.AnswerViewAttachRunnable
import app.detail.ContractEscrowView
import app.main.PdfHolder
import app.picker.ActionClickListener2
import autoscroll.ScrollingAnimator
import com.bumptech.glide.l_2
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.perf.metrics.AppStartTrace
import com.rendania.partners.R
import com.rendania.partners.http.json.JSContractEscrow
import com.rendania.partners.ui.login.WebviewActivity
import com.rendania.partners.ui.main.PdfActivity
import drawables.Drawable2
import java.io.IOException
import java.util.Collections
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level
import kr.co.rendania.zd_android_utils.DisplayUtil
import menus.MenuBuilder
import rpc.RpcCallback
import tasklog.AnalyticsLogger
import tasks.TaskQueue
import timers.TimerQueue
import timers.TimerTask

class TaskRunnable(@JvmField val case: Int, @JvmField val args: Any?) : Runnable {
    override fun run() {
        when (case) {
            0 -> {
                // Advance the counter, wrapping around before it overflows
                (args as PollEvent).x = (args.x + 1) % Integer.MAX_VALUE
            }
            1 -> {
                with(args as ContractEscrowView) {
                    // A null date throws at its !! and skips the remaining labels and selected
                    // dates. Catching here lets the escrow list below still be built.
                    try {
                        // "%,d" adds grouping separators, for example 1234567 becomes "1,234,567"
                        // in a comma-grouping locale.
                        chargeInput.setText(String.format("%,d", contract.contract_price))
                        priceUnitLabel.text = AppUtils.toBoldHtml(activity.getString(R.string.contract_escrow_charge_info_unit))
                        ContractEscrowView.setChargeOf(this, contract.contract_price)
                        firstButtonLabel.text = AppUtils.formatKoreanDate(contract.contract_date!!)
                        secondButtonLabel.text = AppUtils.formatKoreanDate(contract.start_date!!)
                        thirdButtonLabel.text = AppUtils.formatKoreanDate(contract.expect_end_date!!)
                        firstSelectedDate = contract.contract_date
                        secondSelectedDate = contract.start_date
                        thirdSelectedDate = contract.expect_end_date
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    try {
                        val statusLabel: String?
                        if (contract != null && contract.escrow_status != 0 && contract.contract_escrow != null && contract.contract_escrow!!.size != 0 && contract.escrow_withdraw != 1) {
                            escrowListLayout.visibility = View.VISIBLE
                            if (contract.escrow_status == 1) {
                                statusLabel = activity.getString(R.string.contract_escrow_status_pay)
                            } else if (contract.escrow_status == 2) {
                                statusLabel = activity.getString(R.string.contract_escrow_status_hold)
                            } else if (contract.escrow_status == 3) {
                                statusLabel = activity.getString(R.string.contract_escrow_status_done)
                            } else if (contract.escrow_status == 99) {
                                statusLabel = activity.getString(R.string.contract_escrow_status_error)
                            } else {
                                // An unknown escrow_status leaves the status text empty and passes
                                // null to the click listener.
                                statusLabel = null
                            }

                            escrowStatusText.text = statusLabel
                            escrowInfoLink.text = AppUtils.toBoldHtml(activity.getString(R.string.contract_escrow_link))
                            escrowInfoLink.setOnClickListener(ActionClickListener2(5, this@TaskRunnable, statusLabel))
                            // The list is sorted first, so "last four" follows escrowComparator's
                            // order.
                            Collections.sort(contract.contract_escrow!!, escrowComparator)
                            // Only the last four escrow entries are shown
                            var start = contract.contract_escrow!!.size - 4
                            // Clamps when there are fewer than four entries. A size of 2 gives -2,
                            // which becomes 0.
                            if (start < 0) start = 0
                            val inflater = LayoutInflater.from(activity)
                            if (inflater != null) {
                                var rowCount = 0
                                for (index in start until contract.contract_escrow!!.size) {
                                    val e = contract.contract_escrow!![index] as JSContractEscrow
                                    val escrowView = inflater.inflate(R.layout.contract_escrow_item, null, false)
                                    val depositTitleText = escrowView.findViewById<TextView>(R.id.depositTitleText)
                                    val depositInfoText = escrowView.findViewById<TextView>(R.id.depositInfoText)
                                    val statusFormat: String
                                    if (e.deposit_step == 99) {
                                        statusFormat = activity.getString(R.string.contract_deposit_perform)
                                    } else if (e.deposit_step > 10 && e.deposit_step / 10 == 1) {
                                        if (e.deposit_step == 11) {
                                            statusFormat = activity.getString(R.string.contract_deposit_pay11)
                                        } else {
                                            statusFormat = String.format(activity.getString(R.string.contract_deposit_payN), e.deposit_step % 10)
                                        }
                                    } else {
                                        statusFormat = String.format(activity.getString(R.string.contract_deposit_payX), e.deposit_step)
                                    }

                                    depositTitleText.text = statusFormat
                                    val paymentInfoText: String
                                    if (e.deposit_status == 1) {
                                        paymentInfoText = String.format(activity.getString(R.string.contract_escrow_paid_format), AppUtils.formatKoreanDate(e.payment_date))
                                        depositInfoText.setTextColor(activity.resources.getColor(R.color.colorPrimary))
                                    } else {
                                        paymentInfoText = activity.getString(R.string.contract_escrow_not_paid_text)
                                        depositInfoText.setTextColor(activity.resources.getColor(R.color.iconColor2))
                                    }

                                    depositInfoText.text = paymentInfoText
                                    escrowView.setPadding(DisplayUtil.DPToPixel(activity, 0.0), DisplayUtil.DPToPixel(activity, 0.0), DisplayUtil.DPToPixel(activity, 0.0), DisplayUtil.DPToPixel(activity, 16.0))
                                    escrowListLayout.addView(escrowView)
                                    // This is a flag, not a count. It marks that at least one row
                                    // was added.
                                    rowCount = 1
                                }

                                // Each row already carries 16dp of bottom padding, so the list
                                // keeps only 4dp when rows exist.
                                if (rowCount != 0) {
                                    escrowMoreIcon.visibility = View.VISIBLE
                                    escrowListLayout.setPadding(DisplayUtil.DPToPixel(activity, 18.0), DisplayUtil.DPToPixel(activity, 20.0), DisplayUtil.DPToPixel(activity, 18.0), DisplayUtil.DPToPixel(activity, 4.0))
                                } else {
                                    escrowMoreIcon.visibility = View.GONE
                                    escrowListLayout.setPadding(DisplayUtil.DPToPixel(activity, 18.0), DisplayUtil.DPToPixel(activity, 20.0), DisplayUtil.DPToPixel(activity, 18.0), DisplayUtil.DPToPixel(activity, 16.0))
                                }
                            }
                        } else {
                            escrowListLayout.visibility = View.GONE
                        }
                    } catch (e: Resources.NotFoundException) {
                        e.printStackTrace()
                    }
                }
            }
            2 -> {
                (args as AnswerViewAttachRunnable).run {
                    // Scrolls to the bottom before focusing, so the answer input is brought into
                    // view.
                    activity.scrollView.fullScroll(View.FOCUS_DOWN)
                    activity.answerViews[index].inputView.requestFocus()
                }
            }
            3 -> {
                val manager = args as l_2
                manager.g.d(manager)
            }
            4 -> {
                (args as WebviewActivity).run {
                    binding.webView.clearHistory()
                }
            }
            5 -> {
                with(args as ActionMenuCallback) {
                    val cb = windowCallback
                    val menu = obtainMenu()
                    val mb = if (menu is MenuBuilder) menu else null
                    // Updates are suspended while the menu is cleared and refilled. The finally
                    // block resumes them even if a callback throws.
                    mb?.suspendUpdates()
                    try {
                        menu.clear()
                        // If onCreatePanelMenu returns false, onPreparePanel is never called.
                        // Either refusal leaves the menu empty.
                        if (!cb.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu) || !cb.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
                            menu.clear()
                        }
                    } finally {
                        mb?.resumeUpdates()
                    }
                }
            }
            6 -> {
                PdfActivity.loadDocument(args as PdfActivity)
            }
            7 -> {
                PdfActivity.loadDocument((args as PdfHolder).activity)
            }
            8 -> {
                (args as Drawable2).run {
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
                    jumpDrawablesToCurrentState()
                }
            }
            11 -> {
                val runner = args as TaskQueue
                while (true) {
                    // The next task is taken while holding the runner's lock. A null result ends
                    // the loop and returns.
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
                        // -1 is only a placeholder. start is read only when loggable is true, and
                        // then it was set from nanoTime.
                        start = -1L
                    }
                    try {
                        TaskQueue.runTask(runner, runnable)
                    } catch (e: Throwable) {
                        // Hand the loop to another thread before propagating the failure
                        try {
                            (runner.backend.executor as ThreadPoolExecutor).execute(this)
                            // This runnable is first handed back to the executor so the remaining
                            // queued tasks keep draining, then the failure is rethrown. The
                            // finally block still logs the failed run.
                            throw e
                        } finally {
                            if (loggable) {
                                AnalyticsLogger.log(runnable, task, AnalyticsLogger.formatDuration(System.nanoTime() - start) + "failed a run in ")
                            }
                        }
                    }
                    if (loggable) {
                        val deltaNs = System.nanoTime() - start
                        AnalyticsLogger.log(runnable, task, AnalyticsLogger.formatDuration(deltaNs) + "finished run in ")
                    }
                }
            }
            12 -> {
                (args as TimerQueue).run {
                    val timeouts = pending as ConcurrentLinkedQueue<TimerTask>
                    if (!timeouts.isEmpty()) {
                        val now = System.nanoTime()
                        for (timeout in timeouts) {
                            // The loop stops at the first entry that is not yet due. A due entry
                            // queued behind it waits for a later pass.
                            if (timeout.deadlineNanos <= now) {
                                // Dispatches only when this thread's remove succeeded, so an entry
                                // another thread already took is not dispatched twice.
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
                        // A stopTime of -1 means no stop is pending, so the ramp-down check below
                        // cannot end the animation.
                        scroller.stopTime = -1L
                        scroller.deltaTime = time
                        scroller.stopValue = 0.5f
                    }
                    // The animation ends once the ramp-down period after stopTime has passed, or
                    // when shouldAnimate() is false.
                    if (scroller.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration || !helper.shouldAnimate()) {
                        helper.animating = false
                    } else {
                        val cancel = helper.needsCancel
                        val view = helper.target
                        // A synthetic ACTION_CANCEL makes the view abandon the touch gesture in
                        // progress before scrolling begins.
                        if (cancel) {
                            helper.needsCancel = false
                            val time = SystemClock.uptimeMillis()
                            val e = MotionEvent.obtain(time, time, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
                            view.onTouchEvent(e)
                            e.recycle()
                        }
                        // deltaTime is 0 only if the scroller was never started.
                        if (scroller.deltaTime == 0L) {
                            throw RuntimeException("Cannot compute scroll delta before calling start()")
                        }
                        val now = AnimationUtils.currentAnimationTimeMillis()
                        val value = scroller.valueAt(now)
                        val elapsed = now - scroller.deltaTime
                        scroller.deltaTime = now
                        // Ease the scroll speed in and out along the ramp value
                        val delta = (elapsed * (value * 4.0f + -4.0f * value * value) * scroller.velocityY).toInt()
                        // The factor 4v − 4v² is 0 at value 0 or 1 and peaks at 1 when value is
                        // 0.5. For example, elapsed 16 ms, value 0.5 and velocityY 2 give delta
                        // 32.
                        helper.listView.scrollListBy(delta)
                        // Reposts itself every animation frame until animating turns false.
                        view.postOnAnimation(this)
                    }
                }
            }
            else -> {
                with(args as RpcCallback) {
                    val timeout = IOException("TIMEOUT")
                    // "No response" is logged only when trySetException returns true.
                    if (trySetException(timeout)) {
                        Log.w("Rpc", "No response")
                    }
                }
            }
        }
    }
}

/*
 * Runs one of several UI jobs on a Runnable, chosen by an integer case, with args cast to the type
 * that case expects. Case 1 fills a contract escrow screen from its contract: amounts, three
 * dates, and up to four escrow rows inflated into a list. Case 2 scrolls to the bottom and focuses
 * a photo section. Case 4 clears web view history. Cases 6 and 7 initialize the PDF web view. Any
 * other case does nothing.
 */
package app.util4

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
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.perf.metrics.AppStartTrace
import com.rendania.partners.R
import com.rendania.partners.http.json.JSContractEscrow
import com.rendania.partners.ui.login.WebviewActivity
import com.rendania.partners.ui.main.PdfActivity
import java.io.IOException
import java.util.Collections
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level
import kr.co.rendania.zd_android_utils.DisplayUtil

/**
 * args must match the type that case casts to; a mismatch throws ClassCastException when run
 * executes.
 */
class TaskRunnable(@JvmField val case: Int, @JvmField val args: Any?) : Runnable {
    override fun run() {
        when (case) {
            1 -> {
                with(args as ContractEscrowView) {
                    try {
                        // The %,d format groups digits, so 1234567 becomes "1,234,567" (the
                        // separator depends on the default locale).
                        chargeInput.setText(String.format("%,d", contract.contract_price))
                        findViewById<TextView>(R.id.contract_escrow_raise_amount)!!.text = AppUtils.toBoldHtml(activity.getString(R.string.contract_escrow_charge_info_unit))
                        ContractEscrowView.setChargeOf(this, contract.contract_price)
                        // Each !! throws if that date is null. The catch below then skips the
                        // remaining labels and all three selected dates, while the escrow block
                        // still runs.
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
                            // Statuses 1, 2, 3 and 99 map to labels. Any other value leaves the
                            // label null, which clears the status text.
                            if (contract.escrow_status == 1) {
                                statusLabel = activity.getString(R.string.contract_escrow_status_pay)
                            } else if (contract.escrow_status == 2) {
                                statusLabel = activity.getString(R.string.contract_escrow_status_hold)
                            } else if (contract.escrow_status == 3) {
                                statusLabel = activity.getString(R.string.contract_escrow_status_done)
                            } else if (contract.escrow_status == 99) {
                                statusLabel = activity.getString(R.string.contract_escrow_status_error)
                            } else {
                                statusLabel = null
                            }

                            escrowStatusText.text = statusLabel
                            escrowInfoLink.text = AppUtils.toBoldHtml(activity.getString(R.string.contract_escrow_link))
                            // The listener receives this runnable and the resolved label, which
                            // may be null.
                            escrowInfoLink.setOnClickListener(ActionClickListener2(5, this@TaskRunnable, statusLabel))
                            // Sorts the contract's own list in place with escrowComparator, so the
                            // last four entries are taken after sorting.
                            Collections.sort(contract.contract_escrow!!, escrowComparator)
                            // Only the last four escrow entries are shown
                            var start = contract.contract_escrow!!.size - 4
                            // With 6 entries, start is 2 and rows 2 to 5 are shown. With 3
                            // entries, start is clamped to 0 and all three are shown.
                            if (start < 0) start = 0
                            val inflater = LayoutInflater.from(activity)
                            if (inflater != null) {
                                // Acts as a flag: it is set to 1 once any row is added, not
                                // incremented.
                                var rowCount = 0
                                for (index in start until contract.contract_escrow!!.size) {
                                    val e = contract.contract_escrow!![index] as JSContractEscrow
                                    val escrowView = inflater.inflate(R.layout.contract_escrow_item, null, false)
                                    val depositTitleText = escrowView.findViewById<TextView>(R.id.depositTitleText)!!
                                    val depositInfoText = escrowView.findViewById<TextView>(R.id.depositInfoText)!!
                                    val statusFormat: String
                                    // Step 99 uses the perform text. Step 11 has its own text.
                                    // Steps 12 to 19 pass their last digit, so 13 gives 3. Every
                                    // other step, such as 10 or 20, is passed whole to the payX
                                    // format.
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
                                    // A paid deposit shows its formatted payment date in the
                                    // primary color. Any other status shows the not-paid text in
                                    // iconColor2.
                                    if (e.deposit_status == 1) {
                                        paymentInfoText = String.format(activity.getString(R.string.contract_escrow_paid_format), AppUtils.formatKoreanDate(e.payment_date))
                                        depositInfoText.setTextColor(activity.resources.getColor(R.color.colorPrimary))
                                    } else {
                                        paymentInfoText = activity.getString(R.string.contract_escrow_not_paid_text)
                                        depositInfoText.setTextColor(activity.resources.getColor(R.color.iconColor2))
                                    }

                                    depositInfoText.text = paymentInfoText
                                    // A 16dp bottom padding separates consecutive rows.
                                    escrowView.setPadding(DisplayUtil.DPToPixel(activity, 0.0), DisplayUtil.DPToPixel(activity, 0.0), DisplayUtil.DPToPixel(activity, 0.0), DisplayUtil.DPToPixel(activity, 16.0))
                                    // Rows are appended after any children the layout already
                                    // holds.
                                    escrowListLayout.addView(escrowView)
                                    rowCount = 1
                                }

                                // When rows exist, the more icon is shown and the list's bottom
                                // padding shrinks to 4dp, since each row already carries 16dp
                                // below it.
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
                    // The scroll to the bottom happens before focus is requested on the photo
                    // section at index.
                    activity.scrollView.fullScroll(View.FOCUS_DOWN)
                    activity.photoSections[index].requestFocus()
                }
            }
            4 -> {
                (args as WebviewActivity).run {
                    // Removes back history from the web view.
                    binding.webView.clearHistory()
                }
            }
            6 -> {
                PdfActivity.initWebView(args as PdfActivity)
            }
            7 -> {
                // Same initialization as case 6, but the activity is reached through a PdfHolder.
                PdfActivity.initWebView((args as PdfHolder).activity)
            }
        }
    }
}

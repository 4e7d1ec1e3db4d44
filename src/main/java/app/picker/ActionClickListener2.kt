/*
 * Routes one view click to one of eight actions, picked by an integer kind: delayed tasks,
 * removing a picked site file, opening a download URL, showing an escrow list dialog, opening a
 * web video screen, or offering to call an estimate's writer. The target and payload are plain
 * objects that each branch casts to the types it needs, so a kind paired with mismatched objects
 * throws ClassCastException on click. The Estimate constructor fixes the kind at 7, which falls
 * into the call-offer branch.
 */
package app.picker

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.view.View
import app.detail.ActionRunner
import app.detail.ContractEscrowView
import app.attach.task.PhotoPagerAdapter
import com.rendania.partners.R
import com.rendania.partners.data.Estimate
import com.rendania.partners.http.json.JSFile
import com.rendania.partners.http.json.JSSiteFile
import com.rendania.partners.photo.FileAttachViewNew
import com.rendania.partners.ui.detail.ContractInfoActivity
import com.rendania.partners.ui.detail.estimate.EstimateFragment
import com.rendania.partners.ui.main.WebVideoActivity
import app.call.CallHolder
import app.base.BaseActivity2
import app.util4.TaskRunnable
import app.chat.isWithinTimeRange

class ActionClickListener2 : View.OnClickListener {
    /**
     * Values 0 to 6 have their own branches; any other value, including the 7 set by the Estimate
     * constructor, runs the estimate call branch.
     */
    private val kind: Int
    @JvmField val target: Any?
    @JvmField val payload: Any?

    constructor(kind: Int, target: Any?, payload: Any?) {
        this.kind = kind
        this.target = target
        this.payload = payload
    }

    constructor(payload: Estimate, target: EstimateFragment) {
        kind = 7
        this.target = target
        this.payload = payload
    }

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Kinds 0 and 1 defer their work by 200 ms by posting a DelayedAction of kind 1 or
                // 3 that receives this listener. The no-argument Handler binds to the calling
                // thread's Looper, which for a click is the main thread.
                Handler().postDelayed(DelayedAction(1, this), 200L)
            }

            1 -> {
                Handler().postDelayed(DelayedAction(3, this), 200L)
            }

            2 -> {
                // The clicked child's tag must hold the JSSiteFile; the listener, if one is set,
                // gets that file before the child is removed from the list layout.
                val attachView = target as FileAttachViewNew
                val listener = attachView.listener
                val clickedChild = payload as View
                listener?.onSiteFileSelected(clickedChild.tag as JSSiteFile)
                attachView.listLayout.removeView(clickedChild)
            }

            3 -> (target as ContractInfoActivity).startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse((payload as JSFile).getDownload_url())
                )
            )

            // The third argument joins the payload text, a space and the submit label, so a
            // payload of "Pay" with the label "Submit" gives "Pay Submit".
            4 -> SortedListDialog(
                (target as ContractEscrowView).activity,
                (target as ContractEscrowView).contract.getContract_escrow(),
                payload as String + " " + (target as ContractEscrowView).activity
                    .getString(R.string.button_submit)
            ).show()

            5 -> {
                // Shows the same dialog as kind 4, but takes the escrow view from the args of a
                // TaskRunnable target.
                val escrowView = (target as TaskRunnable).args as ContractEscrowView
                SortedListDialog(
                    escrowView.activity,
                    escrowView.contract.getContract_escrow(),
                    payload as String + " " + escrowView.activity
                        .getString(R.string.button_submit)
                ).show()
            }

            6 -> {
                val adapter = target as PhotoPagerAdapter
                // The adapter's context must be a BaseActivity2, or the cast throws before the
                // activity starts.
                val intent = Intent(adapter.context as BaseActivity2, WebVideoActivity::class.java)
                intent.putExtra("web_param", payload as JSSiteFile)
                adapter.context.startActivity(intent)
            }

            else -> {
                // This branch has three outcomes. Without wish info, it shows the formatted call
                // message with CallHolder kind 26. With wish info inside the counsel time range,
                // it shows the same message with kind 29. Outside the range, it shows a fixed
                // prompt saying it is not the customer's preferred time, with kind 29 and an
                // ActionRunner as the cancel task.
                val estimate = payload as Estimate
                val wishInfo = estimate.estimate_wish_info
                val fragment = target as EstimateFragment
                if (wishInfo != null) {
                    val possible_time = isWithinTimeRange(
                        wishInfo.counsel_time_from,
                        wishInfo.counsel_time_to
                    )
                    val friendly_time = isWithinTimeRange(
                        wishInfo.counsel_time_from,
                        wishInfo.counsel_time_to
                    )
                    if (possible_time && friendly_time) {
                        com.bumptech.glide.b_2.t(
                            java.lang.String.format(
                                fragment.getString(R.string.estimate_call_message),
                                estimate.writer
                            )
                        ).also {
                            // The dialog is shown first and its listener is attached afterwards,
                            // within the same click.
                            it.show(
                                fragment.parentFragmentManager
                            )
                        }.also {
                            it.listener = CallHolder(
                                29,
                                it,
                                estimate
                            )
                        }
                    } else {
                        com.bumptech.glide.b_2.t("현재는 고객님의 상담 선호 시간이 아닙니다. 고객님께 전화를 시도 하시겠습니까?")
                            .also {
                                it.show(
                                    fragment.parentFragmentManager
                                )
                            }.also {
                            it.listener = CallHolder(
                                29,
                                it,
                                estimate
                            )
                        }.also {
                            // Only this out-of-range branch sets a cancel task.
                            it.cancelTask = ActionRunner(
                                21,
                                it
                            )
                        }
                    }
                } else {
                    com.bumptech.glide.b_2.t(
                        java.lang.String.format(
                            fragment.getString(R.string.estimate_call_message),
                            estimate.writer
                        )
                    ).also {
                        it.show(
                            fragment.parentFragmentManager
                        )
                    }.also {
                        it.listener = CallHolder(
                            26,
                            it,
                            estimate
                        )
                    }
                }
            }
        }
    }
}

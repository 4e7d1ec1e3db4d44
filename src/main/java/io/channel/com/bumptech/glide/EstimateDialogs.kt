package io.channel.com.bumptech.glide

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.detail.AnswerView
import app.detail.ContractEscrowView
import app.util6.AppUtils
import com.rendania.partners.R
import com.rendania.partners.http.json.JSCounselReq
import com.rendania.partners.ui.detail.DetailActivity

/**
 * The app's message dialog: an optional title, the message and "확인"; "취소" shows when onDismiss is
 * given. A cancelable dialog also closes on a tap outside it, as "취소" (or "확인" without one).
 */
@Composable
fun f(
    title: String? = null,
    message: String,
    cancelable: Boolean = true,
    onConfirm: () -> Unit,
    onDismiss: (() -> Unit)? = null,
) {
    AlertDialog(
        onDismissRequest = { if (cancelable) (onDismiss ?: onConfirm).invoke() },
        title = title?.let { { Text(it, color = colorResource(R.color.naviBlue), fontSize = 16.sp, fontWeight = FontWeight.Bold) } },
        text = { Text(message, color = colorResource(R.color.naviBlue), fontSize = 15.sp) },
        confirmButton = { TextButton(onClick = onConfirm) { Text("확인") } },
        dismissButton = onDismiss?.let { { TextButton(onClick = it) { Text("취소") } } }
    )
}

/** The message dialog under the name the new-estimate tab calls it by. */
object e_2 {
    @Composable
    fun f(
        title: String? = null,
        message: String,
        cancelable: Boolean = true,
        onConfirm: () -> Unit,
        onDismiss: (() -> Unit)? = null,
    ) = io.channel.com.bumptech.glide.f(title, message, cancelable, onConfirm, onDismiss)

    /**
     * The counsel-step question that the detail screen shows in section [step] (0-based; its answers
     * come back with question type step + 1) at the estimate's [status], after answer [code]; null when
     * nothing more is asked. Statuses 1 to 3 open with their step and "진행 중단"; answer 1 asks the stop
     * reason (stop_reasons from index 1, or a memo for 기타). Photo sections get only their caption here;
     * the caller adds the file view.
     */
    @JvmStatic
    fun S(activity: DetailActivity, status: Int, step: Int, code: Int, rate: Float): AnswerView? {
        val view = AnswerView(activity)
        val type = step + 1
        when {
            // 방문 예정: the customer's proposed times (the caller lists them); "아니요" asks the rest.
            status == 0 && step == 0 -> view.addYesNoButtons()
            status in 1..3 && step == 0 -> {
                view.setTitle(type, "진행 결과를 선택해 주세요.")
                view.addChoices(arrayListOf(activity.resources.getStringArray(R.array.estimate_step_names)[status],
                    activity.getString(R.string.detail_step_stopped)), false)
            }
            status in 1..3 && step == 1 && code == 1 -> {
                view.setTitle(type, "진행을 중단하는 사유를 선택해 주세요. 기타 사유는 직접 입력해 주세요.")
                view.addChoices(ArrayList(activity.resources.getStringArray(R.array.stop_reasons).drop(1)), true)
                view.setLast_question(true)
            }
            (status == 0 || status == 2) && step == 1 ->
                view.setTitle(type, "고객에게 보낼 견적서를 첨부해 주세요.")
            status == 0 && step == 2 -> {
                view.setTitle(type, "고객 예산을 선택해 주세요.")
                view.addDetailButton(AppUtils.currentService?.estimatePrices.orEmpty().mapNotNull { it.price_range }.toTypedArray())
            }
            (status == 0 && step == 3) || (status == 1 && step == 1) -> {
                view.setTitle(type, "방문 일시를 선택해 주세요.")
                view.addDateTimeRow(true)
                view.setLast_question(true)
            }
            status == 2 && step == 2 -> {
                view.setTitle(type, "견적 금액을 입력해 주세요.")
                view.addQuestionField()
            }
            status == 2 && step == 3 -> {
                view.setTitle(type, "고객 회신 예정일을 선택해 주세요.")
                view.addDateTimeRow(false)
                view.setLast_question(true)
            }
            // 계약: amount and the three dates come back as code 333 and times 0 to 2.
            status == 3 && step == 1 -> {
                view.setTitle(type, "계약 금액과 계약일, 시공 시작일, 시공 종료일을 입력해 주세요. (수수료 %.1f%%)".format(rate))
                val escrow = ContractEscrowView(activity)
                escrow.setOnAnswerListener(activity.answerListener)
                view.container.addView(escrow)
            }
            status == 3 && step == 2 -> view.setTitle(type, "계약서 사진을 첨부해 주세요.")
            status == 4 && step == 0 -> {
                view.setTitle(type, activity.getString(R.string.contract_status_not_exist))
                view.setLast_question(true)
            }
            else -> return null
        }
        return view
    }

    /**
     * The counsel result to send, from the answers of S's questions: [codes] by question, [times] the
     * picked dates, [key] the memo, [flag] the contract amount, [partnerKey] the budget (status 0) or the
     * estimate price (status 2), [seq] the budget's price seq. Answer 1 to the first question at statuses
     * 1 to 3 stops the estimate: stop code 999 with the memo, else the stop_reasons index.
     */
    @JvmStatic
    fun T(estimateNo: Int, status: Int, codes: IntArray, times: LongArray, key: String?, flag: Int, partnerKey: String?, seq: Int): JSCounselReq {
        if (status in 1..3 && codes[0] == 1) {
            val reason = codes[1]
            return if (reason == 999) JSCounselReq(estimateNo, status, 999, key) else JSCounselReq(estimateNo, status, reason + 1, null)
        }
        return when (status) {
            0 -> JSCounselReq(estimateNo, status, codes[0], times[0], if (partnerKey.isNullOrEmpty() && seq > 0) seq.toString() else partnerKey)
            1 -> JSCounselReq(estimateNo, status, codes[0], times[0])
            2 -> JSCounselReq(estimateNo, status, times[0], partnerKey?.toIntOrNull() ?: 0)
            3 -> JSCounselReq(estimateNo, status, flag, times[0], times[1], times[2])
            else -> JSCounselReq(estimateNo, status)
        }
    }
}

object d_2 {
    /** The construction items the customer asked for ("시공 요청 항목"), one label and value a row. */
    @Composable
    fun e(items: Map<String, String>, onDismiss: () -> Unit) {
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text("시공 요청 항목", fontSize = 17.sp, fontWeight = FontWeight.Bold) },
            text = {
                Column(Modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    for ((label, value) in items) {
                        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                            Text(label, color = colorResource(R.color.titleGray), fontSize = 13.sp)
                            Text(value.trim(), color = colorResource(R.color.naviBlue), fontSize = 13.sp)
                        }
                    }
                }
            },
            confirmButton = { TextButton(onClick = onDismiss) { Text("닫기") } }
        )
    }
}

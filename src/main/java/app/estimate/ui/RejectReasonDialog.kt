/*
 * Shows the rejection reasons as tappable boxes in a dialog and routes each tap by the kind of
 * detail the reason carries. Two remembered states, one per follow-up, decide whether the
 * confirmation prompt or the price prompt is drawn after the dialog, and clearing a state hides
 * its prompt. Calendar reasons skip those states and go through pickDates, which chains platform
 * date pickers and hands back one formatted string. Each path that completes ends in onSelect with
 * a Rejection holding the reason's code and, when one was asked for, the detail text.
 */
package app.estimate.ui

import android.app.DatePickerDialog
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Divider
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.dialog.CalendarDetail
import app.dialog.CalendarReason
import app.dialog.ConsultationReason
import app.dialog.CustomerSiteReason
import app.dialog.MessageDetail
import app.dialog.PriceDetail
import app.dialog.PriceReason
import app.dialog.RegionReason
import app.dialog.RejectReason
import app.dialog.SiteReason
import app.dialog.SupplierReason
import com.rendania.partners.R
import com.rendania.partners.data.Rejection
import io.channel.com.bumptech.glide.e_2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The reasons a new estimate can be rejected with. A reason with a message asks for confirmation,
 * the price reason asks for the price the partner would take, and the schedule reasons ask for a date
 * (counselling) or the start and end of the current works; then onSelect gets the reason's code and
 * that detail.
 */
@Composable
fun RejectReasonDialog(onSelect: (Rejection) -> Unit, onCancel: () -> Unit) {
    val context = LocalContext.current
    // Built once and kept across recompositions; the boxes appear in this order.
    val reasons = remember {
        listOf(
            PriceReason.INSTANCE, RegionReason.INSTANCE, SiteReason.INSTANCE, CalendarReason.INSTANCE,
            ConsultationReason.INSTANCE, SupplierReason.INSTANCE, CustomerSiteReason.INSTANCE
        )
    }
    // Each holds the reason whose follow-up prompt is open, and null means none is open; setting
    // one on a tap recomposes and draws its prompt below the dialog.
    val messageReason: MutableState<RejectReason?> = remember { mutableStateOf(null) }
    val priceReason: MutableState<RejectReason?> = remember { mutableStateOf(null) }

    // Back or a tap outside calls onCancel, the same as the cancel text at the bottom.
    Dialog(onDismissRequest = onCancel) {
        Surface(shape = RoundedCornerShape(10.dp), color = colorResource(R.color.white)) {
            Column {
                Text(
                    "거절 사유를 정확히 입력하셔야 선호하는\n고객의 견적을 받아보실 수 있습니다.",
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 30.dp),
                    color = colorResource(R.color.naviBlue),
                    fontSize = 17.sp
                )
                Column(Modifier.padding(horizontal = 33.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    for (reason in reasons) {
                        Surface(
                            shape = RoundedCornerShape(6.dp),
                            border = BorderStroke(1.dp, colorResource(R.color.lightGrey)),
                            modifier = Modifier.fillMaxWidth().clickable {
                                // A message or price detail opens a follow-up instead of
                                // selecting. A calendar detail opens date pickers, asking for a
                                // start and an end only for a CalendarReason and one date
                                // otherwise. Any other detail selects at once with the code alone.
                                when (reason.detail) {
                                    is MessageDetail -> messageReason.value = reason
                                    is PriceDetail -> priceReason.value = reason
                                    is CalendarDetail -> pickDates(context, reason is CalendarReason) { dates ->
                                        onSelect(Rejection(reason.code, dates))
                                    }
                                    else -> onSelect(Rejection(reason.code))
                                }
                            }
                        ) {
                            Text(reason.description, modifier = Modifier.padding(14.dp), fontSize = 15.sp)
                        }
                    }
                }
                Divider(Modifier.padding(top = 20.dp), color = colorResource(R.color.lightGrey))
                Text(
                    "취소",
                    modifier = Modifier.fillMaxWidth().clickable { onCancel() }.padding(16.dp),
                    color = colorResource(R.color.titleGray),
                    fontSize = 16.sp
                )
            }
        }
    }

    // Confirming clears the state before calling onSelect so the prompt closes; dismissing only
    // clears it.
    messageReason.value?.let { reason ->
        e_2.f(null, (reason.detail as MessageDetail).message, false,
            onConfirm = {
                messageReason.value = null
                onSelect(Rejection(reason.code))
            },
            onDismiss = { messageReason.value = null })
    }
    priceReason.value?.let { reason ->
        val price = remember { mutableStateOf("") }
        // The price text is remembered inside this block, so it starts empty again when the prompt
        // reopens. Input keeps digits only, e.g. typing "12,000원" leaves "12000", and confirm
        // stays disabled while it is empty, so onSelect never gets an empty price.
        AlertDialog(
            onDismissRequest = { priceReason.value = null },
            title = { Text("희망하시는 견적 금액을 입력해주세요.", fontSize = 16.sp) },
            text = {
                OutlinedTextField(
                    value = price.value,
                    onValueChange = { text -> price.value = text.filter { it.isDigit() } },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                )
            },
            confirmButton = {
                TextButton(onClick = {
                    priceReason.value = null
                    onSelect(Rejection(reason.code, price.value))
                }, enabled = price.value.isNotEmpty()) {
                    Text("확인")
                }
            },
            dismissButton = { TextButton(onClick = { priceReason.value = null }) { Text("취소") } }
        )
    }
}

/** One date (the day counselling is possible) or the start and end of the current works, as "yyyy-MM-dd[ ~ yyyy-MM-dd]". */
private fun pickDates(context: android.content.Context, withEnd: Boolean, onPicked: (String) -> Unit) {
    // A fixed pattern and locale keep the sent text in yyyy-MM-dd form on every device.
    val format = SimpleDateFormat("yyyy-MM-dd", Locale.KOREA)
    fun pick(title: String, onDate: (String) -> Unit) {
        // Each picker opens on today's date.
        val now = Calendar.getInstance()
        DatePickerDialog(context, { _, year, month, day ->
            val picked = Calendar.getInstance().apply { set(year, month, day) }
            onDate(format.format(picked.time))
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).apply {
            setTitle(title)
            show()
        }
    }
    // The end picker opens only after a start is picked, so the result always joins both dates
    // with " ~ ". If either picker is cancelled, onPicked is not called and no rejection is sent.
    if (withEnd) {
        pick("현재 공사일정의 시작일을 선택해주세요.") { start ->
            pick("현재 공사일정의 종료일을 선택해주세요.") { end -> onPicked("$start ~ $end") }
        }
    } else {
        // Counselling needs a single date, passed on as it is.
        pick("상담이 가능한 일정은 언제입니까?") { onPicked(it) }
    }
}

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
import com.rendania.partners.R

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

/*
 * Shows an estimate's progress for ProgressInformationActivity. ProgressContent places a bar whose
 * back icon finishes the activity over content slot 11. ProgressScreen renders one row per dated
 * step of a non-null estimate, then slot 19 called in the Column's scope with that estimate.
 */
package com.rendania.partners.ui.detail.progress

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ui.callbacks.ScreenSlotLambda
import com.rendania.partners.R
import com.rendania.partners.data.Estimate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import toolbar.ButtonRow

/** ProgressInformationActivity's content: a top bar that closes the screen, over the progress (slot 11). */
@Suppress("UNCHECKED_CAST")
@Composable
fun ProgressContent() {
    // The cast throws when this content is hosted by any other activity or a wrapped context.
    val activity = LocalContext.current as ProgressInformationActivity
    Scaffold(
        topBar = { ButtonRow("진행 정보", R.drawable.ic_toolbar_back) { activity.finish() } },
        content = ScreenSlotLambda(11, activity) as @Composable (PaddingValues) -> Unit,
    )
}

/** The estimate's steps with their dates ("-" while a step has no date), then the customer's request (slot 19). */
@Suppress("UNCHECKED_CAST")
@Composable
fun ProgressScreen(modifier: Modifier, estimate: Estimate?) {
    // Nothing is drawn without an estimate; once the caller passes one, recomposition shows it.
    if (estimate == null) return
    Column(modifier.verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
        // Each step label is paired with its estimate field in display order, and every field is
        // read as epoch milliseconds.
        listOf(
            "배정일" to estimate.assign_date, "수락일" to estimate.accept_date,
            "방문 예정일" to estimate.schd_visit_date, "방문일" to estimate.visit_date,
            "착공 예정일" to estimate.schd_start_date, "완공 예정일" to estimate.schd_end_date,
        ).forEach { (label, time) ->
            Row(Modifier.fillMaxWidth().padding(vertical = 12.dp)) {
                Text(label, Modifier.weight(1f))
                // A time of 0 or less counts as not set. A new formatter is made for each row, and
                // because it sets no zone the day is read in the phone's default time zone.
                Text(if (time > 0) SimpleDateFormat("yyyy.MM.dd", Locale.KOREA).format(Date(time)) else "-")
            }
        }
        (ScreenSlotLambda(19, estimate) as @Composable ColumnScope.() -> Unit)(this)
    }
}

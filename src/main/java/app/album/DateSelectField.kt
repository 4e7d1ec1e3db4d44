package app.album

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.picker.DatePickerDialog
import app.picker.DatePickerListener
import com.rendania.partners.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One date of the contract: its title and its day ("-" for a day not loaded or not set). While enabled a tap opens
 * the app's calendar on that day, and its "확인" hands the picked day to onDateSelected; a day picked in this edit
 * (isDateClear) shows in the main colour.
 */
@Composable
internal fun DateSelectField(
    title: String,
    selectedDate: Long,
    isEnabled: Boolean,
    isDateClear: Boolean,
    onDateSelected: (Long) -> Unit,
) {
    val context = LocalContext.current
    val pick = onDateSelected
    val listener = object : DatePickerListener {
        override fun onCancel() {}
        override fun onDateChanged() {}
        override fun onDateSelected(timeInMillis: Long, formattedDate: String?) = pick(timeInMillis)
    }
    Row(
        Modifier.fillMaxWidth().clickable(enabled = isEnabled) { DatePickerDialog(context, selectedDate, listener, title).show() },
        Arrangement.SpaceBetween,
    ) {
        Text(title, color = colorResource(R.color.titleGray), fontSize = 15.sp)
        Text(
            if (selectedDate == 0L) "-" else SimpleDateFormat("yyyy.MM.dd", Locale.KOREA).format(Date(selectedDate)),
            Modifier.padding(start = 8.dp),
            color = if (isDateClear) colorResource(R.color.mainColor) else Color.Unspecified,
            fontSize = 15.sp,
        )
    }
}

/*
 * Draws one notice row: a tappable column with the subject, an optional NEW mark, the creation
 * date and a divider. NoticeItem takes the composer and change flags directly. It runs NoticeRow
 * through a lambda cast to a function of a composer and an int, passing 1 as the flags.
 */
package app.estimate.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.rendania.partners.data.Notice
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One notice of the list, in the compiled form its caller (notice.NoticeListItem) uses: the
 * composer and the change flags come last.
 */
fun NoticeItem(notice: Notice, isNew: Boolean, onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int) {
    val content: @Composable () -> Unit = { NoticeRow(notice, isNew, onClick) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, 1)
}

/** Subject with a NEW mark while the notice is new, and its date below. */
@Composable
fun NoticeRow(notice: Notice, isNew: Boolean, onClick: () -> Unit) {
    // The whole column, divider included, is the click target.
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Row(Modifier.padding(start = 20.dp, end = 20.dp, top = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            // The mark and its 6 dp gap appear only for new notices, so the subject moves right
            // when isNew is true.
            if (isNew) {
                Text("NEW", color = Color(0xFFE53935), fontSize = 11.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.width(6.dp))
            }
            // A null subject shows as empty text; a long subject stops at two lines with an
            // ellipsis.
            Text(notice.subject ?: "", fontSize = 15.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
        }
        // createDate is read as epoch milliseconds and shown as yyyy.MM.dd in the device's time
        // zone.
        Text(
            SimpleDateFormat("yyyy.MM.dd", Locale.KOREA).format(Date(notice.createDate)),
            Modifier.padding(start = 20.dp, end = 20.dp, top = 6.dp, bottom = 16.dp),
            color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f),
            fontSize = 12.sp,
        )
        Divider()
    }
}

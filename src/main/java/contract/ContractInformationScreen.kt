package contract

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.rendania.partners.R
import com.rendania.partners.ui.detail.contract.ContractInformationViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The contract's dates and attached files as the view model holds them; "추가" runs onAddFile,
 * which opens the drawer that picks a file.
 */
@Composable
fun ContractInformationScreen(modifier: Modifier, viewModel: ContractInformationViewModel, onAddFile: () -> Unit) {
    val files = viewModel.attachedFilesState.value
    LazyColumn(modifier.padding(horizontal = 20.dp)) {
        item {
            DateRow("계약일", viewModel.contractDateState.value)
            DateRow("공사 시작(예정)일", viewModel.startDateState.value)
            DateRow("공사 완료(예정)일", viewModel.expectEndDateState.value)
            Divider()
            Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                Text("첨부 파일 (${files.size}/20)", fontSize = 16.sp)
                TextButton(onClick = onAddFile) { Text("추가", color = colorResource(R.color.mainColor)) }
            }
        }
        items(files) { file -> Text(file.fileName, Modifier.padding(vertical = 8.dp), fontSize = 14.sp) }
    }
}

/** One date of the contract; 0, a date not loaded or not set, shows "-". */
@Composable
private fun DateRow(title: String, date: Long) {
    Row(Modifier.fillMaxWidth().padding(vertical = 12.dp), Arrangement.SpaceBetween) {
        Text(title, color = colorResource(R.color.titleGray), fontSize = 15.sp)
        Text(if (date == 0L) "-" else SimpleDateFormat("yyyy.MM.dd", Locale.KOREA).format(Date(date)), fontSize = 15.sp)
    }
}

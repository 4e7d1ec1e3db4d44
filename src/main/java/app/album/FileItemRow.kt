package app.album

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.rendania.partners.R
import com.rendania.partners.data.ContractFile

/**
 * One attached file of the contract, by name. While the contract is edited (enabled) "삭제" runs onDeleteFile;
 * otherwise a tap on the name hands the file to onSaveFile.
 */
@Composable
internal fun FileItemRow(onDeleteFile: () -> Unit, onSaveFile: (ContractFile) -> Unit, file: ContractFile, enabled: Boolean) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp), Arrangement.SpaceBetween, Alignment.CenterVertically) {
        Text(file.fileName, Modifier.weight(1f).clickable(enabled = !enabled) { onSaveFile(file) }.padding(vertical = 12.dp), fontSize = 14.sp)
        if (enabled) TextButton(onClick = onDeleteFile) { Text("삭제", color = colorResource(R.color.graphic02)) }
    }
}

/** The same file row with its actions as buttons: "저장" hands the file to onSaveFile, "삭제" while enabled. */
@Composable
internal fun FileRowWithActions(onDeleteFile: () -> Unit, onSaveFile: (ContractFile) -> Unit, file: ContractFile, enabled: Boolean) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp), Arrangement.SpaceBetween, Alignment.CenterVertically) {
        Text(file.fileName, Modifier.weight(1f), fontSize = 14.sp)
        TextButton(onClick = { onSaveFile(file) }) { Text("저장", color = colorResource(R.color.mainColor)) }
        if (enabled) TextButton(onClick = onDeleteFile) { Text("삭제", color = colorResource(R.color.graphic02)) }
    }
}

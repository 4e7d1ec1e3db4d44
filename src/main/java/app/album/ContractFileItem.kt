/*
 * Picks the row composable for one contract file: type 0 uses FileItemRow and any other type uses
 * FileRowWithActions, both receiving the same four arguments.
 */
package app.album

import androidx.compose.runtime.Composable
import com.rendania.partners.data.ContractFile

@Composable
internal fun ContractFileItem(
    type: Int,
    enabled: Boolean,
    file: ContractFile,
    onDeleteFile: () -> Unit,
    onSaveFile: (ContractFile) -> Unit,
) {
    when (type) {
        0 -> FileItemRow(onDeleteFile, onSaveFile, file, enabled)
        else -> FileRowWithActions(onDeleteFile, onSaveFile, file, enabled)
    }
}

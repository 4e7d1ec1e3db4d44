/*
 * A Compose screen that views and edits a contract's three dates and its attached files, reading
 * and writing fields held in ContractInformationViewModel. Local states hold the loaded contract,
 * the loading, saving and editing flags, and whether the discard prompt shows. Background tasks
 * started once per view model fill these states. Each new contract value is handed to
 * ApplyContractCoroutine. The editing flag decides whether the date section and file rows accept
 * input and which buttons appear at the bottom.
 */
package contract

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import app.album.ActionLambda
import app.album.ApplyContractCoroutine
import app.album.ContractActionHandler
import app.album.ContractButtonLabel
import app.album.ContractDatesSectionWrapper
import app.album.ContractFileItem
import app.album.ContractIconContent
import app.album.ContractInfoLoadTask
import app.album.ContractInfoRefreshTask
import app.album.ContractInfoSyncTask
import app.album.RemoveFileContinuation
import com.rendania.partners.R
import com.rendania.partners.data.Contract
import com.rendania.partners.ui.detail.contract.ContractInformationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The contract's dates and attached files as the view model holds them. "계약 정보 수정" starts an edit: a date opens
 * the calendar, "추가" runs onAddFile (the drawer that picks a file), a file's "삭제" drops it; "완료" sends the
 * changes (ActionLambda kind 2), "취소" puts the loaded contract back, asking first when something changed
 * (ContractActionHandler). Each contract loaded is put into the view model's edit state; while shown, the screen
 * takes the view model's loads, save states and messages.
 */
@Composable
fun ContractInformationScreen(modifier: Modifier, viewModel: ContractInformationViewModel, onAddFile: () -> Unit) {
    val context = LocalContext.current
    // These states are typed Any? and are only ever compared with == true or != true, so null or
    // any non-Boolean value counts as false. The contract state is cast back to Contract? where it
    // is used.
    val contract = remember { mutableStateOf<Any?>(null) }
    val loading = remember { mutableStateOf<Any?>(false) }
    val saving = remember { mutableStateOf<Any?>(false) }
    val editing = remember { mutableStateOf<Any?>(false) }
    val escapePopup = remember { mutableStateOf(false) }
    // Keyed on the view model, so the three tasks start once and restart only for a different view
    // model; they are cancelled when the screen leaves composition. The sync task gets the
    // contract and loading states to write into, and the refresh task gets the saving state.
    LaunchedEffect(viewModel) {
        launch { ContractInfoSyncTask(viewModel, context, contract, loading).execute() }
        launch { ContractInfoRefreshTask(viewModel, context, saving).execute() }
        launch { ContractInfoLoadTask(viewModel, context).execute() }
    }
    // Keyed on the contract value, so this runs on first composition with null and again each time
    // a different contract arrives.
    LaunchedEffect(contract.value) { ApplyContractCoroutine(contract.value as Contract?, viewModel)() }
    val enabled = editing.value == true
    // Reading the list from view-model state makes the header count and the rows recompose
    // whenever the list changes.
    val files = viewModel.attachedFilesState.value
    Column(modifier) {
        LazyColumn(Modifier.weight(1f)) {
            item {
                ContractDatesSectionWrapper(
                    enabled, viewModel.contractDateState.value, viewModel.startDateState.value, viewModel.expectEndDateState.value,
                    { viewModel.contractDateState.value = it }, { viewModel.startDateState.value = it },
                    { viewModel.expectEndDateState.value = it },
                )
                Divider()
                Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                    // The count is shown against a fixed 20; with three files the header reads
                    // (3/20).
                    Text("첨부 파일 (${files.size}/20)", Modifier.padding(vertical = 12.dp), fontSize = 16.sp)
                    // The add button exists only in edit mode, and picking a file is left entirely
                    // to the caller's onAddFile.
                    if (enabled) TextButton(onClick = onAddFile) { Text("추가", color = colorResource(R.color.mainColor)) }
                }
            }
            // Each row gets the edit flag, a removal action and a tap that opens the file's
            // download URL through ACTION_VIEW.
            items(files) { file ->
                ContractFileItem(0, enabled, file, {
                    // Removal runs in the view model's scope, so it keeps going even if this
                    // screen leaves composition.
                    viewModel.viewModelScope.launch(block = RemoveFileContinuation(null, file, viewModel) as suspend CoroutineScope.() -> Unit)
                }) { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.downloadUrl))) }
            }
        }
        // Buttons appear only once a contract is loaded and no load is running, so an edit cannot
        // start on unfilled fields.
        if (contract.value != null && loading.value != true) {
            val main = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.mainColor))
            Row(Modifier.fillMaxWidth().padding(20.dp), Arrangement.spacedBy(8.dp)) {
                if (!enabled) {
                    // Entering edit mode only flips the local flag, and the button is disabled
                    // while saving is true.
                    Button({ editing.value = true }, Modifier.weight(1f), enabled = saving.value != true, colors = main) {
                        Box(Modifier.size(16.dp)) { ContractIconContent(0).Content() }
                        with(ContractButtonLabel(2)) { Label() }
                    }
                } else {
                    val cancel = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.surface))
                    // Cancel passes kind 1 with the contract state first; the prompt's confirm
                    // below passes kind 0 with the editing state first, so the argument order
                    // differs between the two calls.
                    Button(ContractActionHandler(1, contract, viewModel, escapePopup, editing), Modifier.weight(1f), colors = cancel) {
                        with(ContractButtonLabel(0)) { Label() }
                    }
                    Button(ActionLambda(contract, viewModel, context, editing, 2), Modifier.weight(1f), colors = main) {
                        with(ContractButtonLabel(1)) { Label() }
                    }
                }
            }
        }
    }
    // The prompt is drawn outside the column. A tap outside it or its cancel button only hides the
    // prompt and leaves edit mode on.
    if (escapePopup.value) {
        AlertDialog(
            onDismissRequest = { escapePopup.value = false },
            text = { Text("수정한 내용이 저장되지 않습니다.") },
            confirmButton = { TextButton(ContractActionHandler(0, editing, viewModel, escapePopup, contract)) { Text("확인") } },
            dismissButton = { TextButton({ escapePopup.value = false }) { Text("취소") } },
        )
    }
}

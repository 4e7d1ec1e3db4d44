/*
 * Builds MemoActivity's memo editor in Compose. MemoContent takes the activity's view model, seeds
 * its memoText once from the intent's "memo" extra, and lays out a top bar over content slot 10;
 * MemoScreen edits the same memoText and shows the discard dialog while showDialog is true.
 * Because both read and write the view model's states, the text typed in MemoScreen is what the
 * save button sends. A successful save sets RESULT_OK and finishes the activity, while confirming
 * the discard dialog finishes it without setting a result.
 */
package com.rendania.partners.ui.detail.memo

import android.app.Activity
import android.widget.Toast
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.callbacks.ScreenSlotLambda
import com.rendania.partners.R
import com.rendania.partners.data.Memo
import kotlinx.coroutines.launch

/**
 * MemoActivity's content: a top bar whose back button goes through onBackPressed (the discard
 * check) and whose save button sends the memo, over the memo body (ScreenSlotLambda slot 10).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun MemoContent() {
    // The cast throws a ClassCastException when this content is hosted by any other activity or a
    // wrapped context.
    val activity = LocalContext.current as MemoActivity
    val viewModel = activity.viewModel
    // The scope belongs to this composition, so a send still in flight is cancelled when the
    // content leaves the composition.
    val scope = rememberCoroutineScope()
    // The caller hands in the current memo; it is the starting text, taken once.
    rememberSaveable { viewModel.memoText.value = activity.intent.getStringExtra("memo") ?: ""; true }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("메모") },
                navigationIcon = {
                    IconButton(onClick = { activity.onBackPressed() }) {
                        Icon(painterResource(R.drawable.ic_toolbar_back), contentDescription = null)
                    }
                },
                actions = {
                    TextButton(onClick = {
                        val memo = viewModel.memoText.value
                        // A blank memo is not sent.
                        if (memo.isBlank()) {
                            Toast.makeText(activity, "메모를 입력해주세요.", Toast.LENGTH_SHORT).show()
                        } else {
                            scope.launch {
                                // The memo is sent under the estimate number the caller passed in;
                                // when that extra is missing the number is 0.
                                val memoNo = activity.intent.getIntExtra("estimate_no", 0)
                                // collect handles every value the repository flow emits, and only
                                // a successful one closes the screen; on any other result the
                                // screen stays open with the typed text kept.
                                viewModel.repository.flow(Memo(memoNo, memo)).collect {
                                    if (it.isSuccess) {
                                        // RESULT_OK has to be set before finish so that the caller
                                        // sees the memo was saved.
                                        activity.setResult(Activity.RESULT_OK)
                                        activity.finish()
                                    }
                                }
                            }
                        }
                    }) { Text("저장") }
                },
                backgroundColor = MaterialTheme.colors.surface,
                elevation = 0.dp,
            )
        },
        content = ScreenSlotLambda(10, activity) as @Composable (PaddingValues) -> Unit,
    )
}

/** The memo's text field, and the discard question while the view model's showDialog is set. */
@Composable
fun MemoScreen(modifier: Modifier, viewModel: MemoViewModel) {
    // Only finish is called on it, so any Activity host works here, unlike the MemoActivity cast
    // in MemoContent.
    val activity = LocalContext.current as Activity
    OutlinedTextField(
        value = viewModel.memoText.value,
        onValueChange = { viewModel.memoText.value = it },
        modifier = modifier.padding(16.dp),
        placeholder = { Text("메모를 입력해주세요.") },
    )
    // This screen only clears showDialog, never sets it. The dialog stays composed for as long as
    // the state is true.
    if (viewModel.showDialog.value) {
        AlertDialog(
            onDismissRequest = { viewModel.showDialog.value = false },
            text = { Text("작성 중인 메모를 저장하지 않고 나가시겠습니까?") },
            confirmButton = { TextButton(onClick = { activity.finish() }) { Text("나가기") } },
            dismissButton = { TextButton(onClick = { viewModel.showDialog.value = false }) { Text("취소") } },
        )
    }
}

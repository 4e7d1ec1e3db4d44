/*
 * Five captured slots and a kind selector form one zero-argument function whose invoke casts the
 * slots per branch. Kind 0 forwards to a popup layout. Kind 1 checks the login fields and starts
 * an auto-login check. Kind 2 deletes stored messages per channel, totalling rows and bytes. Any
 * other kind checks SMS text and starts sending it through the settings view model. The slot order
 * must match what the chosen branch casts.
 */
package app.ui.util

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupLayout
import androidx.compose.ui.window.PopupProperties
import androidx.lifecycle.viewModelScope
import app.login.AutoLoginCheck
import app.settings2.SendSmsMessageContinuation
import app.settings2.SmsMessageUiState
import com.rendania.partners.data.LoginInfo
import com.rendania.partners.ui.login.LoginViewModel
import com.rendania.partners.ui.main.more.settings.SettingsViewModel
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class MultiActionLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Maps the SMS arguments onto the fallback layout: state, onDone, context, focus manager and
     * model; kind 3 matches no explicit branch, so it runs the else branch.
     */
    constructor(
        state: SmsMessageUiState,
        context: Context,
        focusManager: FocusManager,
        model: SettingsViewModel,
        onDone: () -> Unit,
    ) : this(state, onDone, context, focusManager, model, 3)

    override operator fun invoke(): Any? {
        when (kind) {
            0 -> {
                (first as PopupLayout).i(
                    second as () -> Unit,
                    third as PopupProperties,
                    fourth as String,
                    fifth as LayoutDirection,
                )
            }

            // Focus is cleared first, then the id and password are checked in that order, so a
            // blank id stops before the password is read; only two non-blank values launch
            // AutoLoginCheck.
            1 -> {
                (first as FocusManager).clearFocus()

                val idState = fourth as MutableState<String>
                val isIdBlank = idState.value.isBlank()
                val context = second as Context
                if (isIdBlank) {
                    // The Korean text asks the user to enter an ID; the password branch below
                    // passes a matching request for a password.
                    android.support.v4.media.session.a_2.i0(context, 0, "아이디를 입력해주세요.")
                } else {
                    val passwordState = fifth as MutableState<String>
                    val isPasswordBlank = passwordState.value.isBlank()
                    if (isPasswordBlank) {
                        android.support.v4.media.session.a_2.i0(context, 0, "비밀번호를 입력해주세요.")
                    } else {
                        val loginInfo = LoginInfo(1, id = idState.value, password = passwordState.value)
                        val viewModel = third as LoginViewModel
                        viewModel.viewModelScope.launch(block = AutoLoginCheck(viewModel, context, loginInfo, null))
                    }
                }
            }

            2 -> {
                // Both refs are shared and keep accumulating across channels; the result pairs
                // rows deleted with bytes of serialized_data counted.
                val deletedCount = second as Ref.IntRef
                val deletedSize = third as Ref.LongRef
                for (channelUrl in first as List<String>) {
                    val dao = fourth as j7.o_2
                    val sendingStatus = fifth as A7.T_2?
                    h7.g_2.e(
                        h7.h_2.DB,
                        ">> MessageDaoImpl::deleteAll(), channelUrl=" + channelUrl + ", sendingStatus: " + sendingStatus,
                    )
                    var size = 0L
                    val whereClause: String
                    val whereArgs: Array<String>
                    // Bytes are summed only when a sending status is given; with a null status the
                    // whole channel is deleted and size stays 0.
                    if (sendingStatus != null) {
                        whereArgs = arrayOf(channelUrl, sendingStatus.value)
                        // Sums up the stored size of the messages that are about to be deleted.
                        val queryBuilder = j7.o_2.q(channelUrl, sendingStatus, false)
                        val cursor = queryBuilder.query(dao.d as SQLiteDatabase, e7.a_2.b, null, null, null, null, null)
                        cursor?.use {
                            // An empty cursor reports isAfterLast as true, so the loop is skipped;
                            // otherwise the cursor moves to the first row. Rows with blobs of 100
                            // and 250 bytes add 350.
                            if (!it.isAfterLast) {
                                it.moveToFirst()
                            }
                            while (!it.isAfterLast) {
                                size += it.getBlob(it.getColumnIndexOrThrow("serialized_data")).size.toLong()
                                it.moveToNext()
                            }
                        }
                        whereClause = "channel_url = ? AND sending_status = ?"
                    } else {
                        whereClause = "channel_url = ?"
                        whereArgs = arrayOf(channelUrl)
                    }
                    val deleted = (dao.a as SQLiteDatabase).delete("sendbird_message_table", whereClause, whereArgs)
                    deletedCount.element += deleted
                    deletedSize.element += size
                }
                return deletedCount.element to deletedSize.element
            }

            else -> {
                val state = first as SmsMessageUiState
                // Empty and whitespace-only text both fall through to a_2.i0 with a Korean prompt
                // for the SMS text for absent customers; valid text clears focus, launches the
                // send, then calls onDone.
                if (state.text.length != 0) {
                    val text = state.text
                    if (!text.isBlank()) {
                        (fourth as FocusManager).clearFocus()
                        val viewModel = fifth as SettingsViewModel
                        viewModel.viewModelScope.launch(block = SendSmsMessageContinuation(null, viewModel, text))
                        (second as () -> Unit).invoke()
                        return Unit
                    }
                }
                android.support.v4.media.session.a_2.i0(
                    third as Context,
                    0,
                    "부재 고객에게 발송할 SMS 문구를 입력하세요.",
                )
            }
        }

        return Unit
    }
}

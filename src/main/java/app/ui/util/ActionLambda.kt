/*
 * Packs up to four captured values and an integer selector into one zero-argument function. invoke
 * casts the slots to the types the chosen branch expects and runs one of ten actions, so each
 * caller must fill the slots in the order its kind casts them, or the call throws
 * ClassCastException. The actions are: forwarding to a dialog wrapper, routing a reject reason to
 * one of three states, and submitting a changed contract. The rest handle back presses across two
 * web views, switch routes and titles, write sendbird_message_table, refresh a stored pair, and
 * pick a contact state or an SMS intent. Only kinds 5 and 6 return data; every other path yields
 * Unit.
 */
package app.ui.util

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWrapper
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.album.SubmitContractCoroutine
import app.chat.ChatHistoryFlow
import app.chat.isSameRange
import app.common.Titles
import app.dialog.CalendarDetail
import app.dialog.MessageDetail
import app.dialog.NoneDetail
import app.dialog.PriceDetail
import app.dialog.RejectReason
import app.login.HistoryBackAction
import app.main.MainUiState
import app.navigation.NavCallback
import com.rendania.partners.data.Contract
import com.rendania.partners.data.Estimate
import com.rendania.partners.ui.detail.contract.ContractInformationViewModel
import com.rendania.partners.ui.main.MainActivity
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Slot meaning depends entirely on kind, which is not checked, so any kind outside 0 to 8 runs the
 * SMS branch.
 */
class ActionLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Maps the back-handling arguments onto the layout kind 3 reads: scope in first, onExit in
     * second, the main web view in third and the other web view in fourth.
     */
    constructor(
        scope: CoroutineScope,
        webViewState: MutableState<WebView?>,
        otherWebViewState: MutableState<WebView?>,
        onExit: () -> Unit,
    ) : this(scope, onExit, webViewState, otherWebViewState, 3)

    override operator fun invoke(): Any? {
        when (kind) {
            0 -> {
                (first as DialogWrapper).d(second as () -> Unit, third as DialogProperties, fourth as LayoutDirection)
            }

            1 -> {
                // CalendarDetail and PriceDetail are matched by equality and MessageDetail by
                // type, so NoneDetail and any other detail leave all three states unchanged.
                val reason = first as RejectReason
                val detail = reason.detail
                if (detail != NoneDetail) {
                    if (detail == CalendarDetail) {
                        (second as MutableState<RejectReason?>).value = reason
                    } else if (detail == PriceDetail) {
                        (third as MutableState<RejectReason?>).value = reason
                    } else if (detail is MessageDetail) {
                        (fourth as MutableState<RejectReason?>).value = reason
                    }
                }
            }

            2 -> {
                val contractState = first as MutableState<Contract?>
                val contract = contractState.value
                if (contract != null) {
                    val viewModel = second as ContractInformationViewModel
                    // Only a contract that hasChanges reports as different is submitted: fourth is
                    // set to false, and the contract is read from the state again so the launched
                    // coroutine gets its current value.
                    if (viewModel.hasChanges(contract)) {
                        (fourth as MutableState<Boolean>).value = false
                        val latest = contractState.value
                        viewModel.viewModelScope.launch(block = SubmitContractCoroutine(null, latest, viewModel))
                    } else {
                        // With nothing changed, no submit happens and the context goes to a_2.i0
                        // with a Korean message saying there are no changes.
                        android.support.v4.media.session.a_2.i0(third as Context, 0, "바뀐 내용이 없습니다.")
                    }
                }
            }

            3 -> {
                // Closes the page when it has no history left, otherwise goes back in whichever web view can.
                val webViewState = third as MutableState<WebView?>
                val webView = webViewState.value
                // First case: the main view exists but has no history, for example after one page
                // load, so it is cleared, destroyed and its state set to null, and onExit is not
                // run.
                if (webView != null && !webViewState.value!!.canGoBack()) {
                    val v = webViewState.value
                    if (v != null) {
                        v.clearCache(true)
                        v.clearHistory()
                        v.destroy()
                        webViewState.value = null
                    }
                    return Unit
                }
                val c1 = webViewState.value
                // Second case: the main view exists and can go back, so it steps back one page and
                // returns.
                if (c1 != null && webViewState.value!!.canGoBack()) {
                    val v = webViewState.value
                    if (v != null) {
                        v.goBack()
                    }
                    return Unit
                }
                val otherWebViewState = fourth as MutableState<WebView?>
                // Reached only when the main view is null, since a non-null view always takes one
                // of the two branches above; the other view goes back if it can, otherwise onExit
                // is handed to HistoryBackAction launched in the scope.
                if (otherWebViewState.value != null && otherWebViewState.value!!.canGoBack()) {
                    val v = otherWebViewState.value
                    if (v != null) {
                        v.goBack()
                    }
                    return Unit
                }
                (first as CoroutineScope).launch(block = HistoryBackAction(second as () -> Unit, null))
            }

            4 -> {
                val destination = second as ChatHistoryFlow
                val route = destination.route
                val navController = first as NavController
                navController.navigate(route, NavCallback(navController, 6))
                val activity = third as MainActivity
                val model = activity.getMainViewModel()
                // notChannelList is true for every route except route_channel_list and is copied
                // into the main UI state after navigating.
                val isNotChannelList = route != "route_channel_list"
                val uiState = model.uiState
                val prevState = uiState.value
                uiState.value = prevState.copy(notChannelList = isNotChannelList)

                // The fixed Korean titles cover estimate, product, chat and more; any unknown
                // route falls back to the estimate title.
                val title = when {
                    route == "route_estimate" -> "견적"
                    route == "route_product?type={type}&no={no}" -> "상품"
                    route == "route_channel_list" -> "채팅(beta)"
                    route == "route_more" -> "더 보기"
                    else -> "견적"
                }
                Titles.setTitle(activity, title)
                // For route_estimate the fixed title is set and then replaced at once by the
                // current tab's label from fourth.
                if (route == "route_estimate") {
                    Titles.setTitle(activity, (fourth as MainUiState).currentTab.label)
                }
            }

            5 -> {
                val deletedCount = second as Ref.IntRef

                // One delete per id, restricted to the channel in third; affected rows are added
                // to the shared IntRef, so the return includes whatever it held before. For
                // example, ids [5, 9] with the ref at 0 and only 9 stored return 1.
                for (messageId in first as List<Long>) {
                    val whereArgs = arrayOf(third as String, messageId.toString())
                    val affectedRows = ((fourth as j7.o_2).a as SQLiteDatabase)
                        .delete("sendbird_message_table", "channel_url = ? AND message_id = ?", whereArgs)
                    h7.g_2.e(h7.h_2.DB, "deleteAllByIds(). [" + messageId + "] affectedRows : " + affectedRows)
                    deletedCount.element = deletedCount.element + affectedRows
                }
                return deletedCount.element
            }

            6 -> {
                val dao = first as j7.o_2
                val message = third as A7.g_2
                val requestId = message.t()
                val channelUrl = second as String
                // Before inserting, rows for the same channel and request id whose sending status
                // is not SUCCEEDED are removed, so only a succeeded copy of that request can
                // remain beside the new row.
                val deleteArgs = arrayOf(channelUrl, requestId, A7.T_2.SUCCEEDED.value)

                val sqliteDb = dao.a as SQLiteDatabase
                sqliteDb.delete(
                    "sendbird_message_table",
                    "channel_url = ? AND request_id = ? AND NOT sending_status = ?",
                    deleteArgs,
                )

                // insertOrThrow returns the new row id; on SQLException the result of dao.F for
                // the channel and message is returned instead.
                return try {
                    sqliteDb.insertOrThrow("sendbird_message_table", null, fourth as ContentValues)
                } catch (e: SQLException) {
                    dao.F(channelUrl, message)
                }
            }

            7 -> {
                val animationState = second as w.G_2
                // Runs only when first or third differs from the stored a or d; it then stores
                // both, rebuilds r from fourth and the two values, and sets the flags, so
                // repeating the same pair does nothing.
                if (first != animationState.a || third != animationState.d) {
                    animationState.a = first
                    animationState.d = third

                    animationState.r = w.Z_2(fourth as w.F_2, animationState.g, first, third, null)
                    animationState.K.b.value = true
                    animationState.w = false
                    animationState.x = true
                }
            }

            8 -> {
                val estimate = first as Estimate
                val phoneNo = estimate.phone_no
                // A missing or blank phone number sets second. Otherwise third is set when
                // isSameRange is false for the first window, or else for the second, and fourth
                // only when there is no wish info or both windows give true.
                if (phoneNo != null && !phoneNo.isBlank()) {
                    val wish = estimate.estimate_wish_info
                    val counselTimeState = third as MutableState<Boolean>
                    if (wish == null || wish.counsel_time_from.isSameRange(wish.counsel_time_to)) {
                        if (wish == null || wish.secondCounselTimeFrom.isSameRange(wish.secondCounselTimeTo)) {
                            (fourth as MutableState<Boolean>).value = true
                        } else {
                            counselTimeState.value = true
                        }
                    } else {
                        counselTimeState.value = true
                    }
                } else {
                    (second as MutableState<Boolean>).value = true
                }
            }

            else -> {
                val estimate = first as Estimate
                val phoneNo = estimate.phone_no
                if (phoneNo != null && !phoneNo.isBlank()) {
                    // Builds an SMS view intent addressed to the phone number with fourth as the
                    // body; 268435456 is FLAG_ACTIVITY_NEW_TASK, which lets startActivity run from
                    // a non-activity context in second.
                    val intent = Intent("android.intent.action.VIEW").apply {
                        type = "vnd.android-dir/mms-sms"
                        addFlags(268435456)
                        putExtra("address", estimate.phone_no)
                        putExtra("sms_body", fourth as String)
                    }
                    (second as Context).startActivity(intent)
                } else {
                    (third as MutableState<Boolean>).value = true
                }
            }
        }
        return Unit
    }
}

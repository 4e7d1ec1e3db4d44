/*
 * Routes each value a flow emits to one of thirteen numbered handlers, or to a fallback for any
 * other code, based on the integer fixed at construction. Each branch casts the value, the state
 * holder and the context to the types it expects, so a mismatched code and argument set fails with
 * a ClassCastException on the first emission. Several branches unwrap a Result and rewrite a view
 * model's mutable state flow on both success and failure, which clears the loading or uploading
 * flag either way. Others forward values to a downstream collector, update views or launch
 * coroutines in the supplied scope, and code 7 relies on the latch held in a shared Boolean
 * reference.
 */
package app.viewer

import app.album.ModifyState
import analytics.AnalyticsLogger
import android.content.Context
import android.util.Log
import app.chat.ActionCallback
import chat.ChatConnector
import chat.FileMessageSendHandler
import app.chat2.ChannelListUiState
import app.chat2.ChatUiState
import app.chat2.FileDownloadUpdater
import com.google.firebase.analytics.FirebaseAnalytics
import com.sendbird.android.params.FileMessageCreateParams
import com.rendania.partners.data.EstimateAlarmSetting
import com.rendania.partners.data.authentication.AlarmSetting
import com.rendania.partners.data.dto.ChannelsDto
import com.rendania.partners.db.PartnersDBApiHelper
import com.rendania.partners.model.UploadedFile
import com.rendania.partners.ui.main.MainViewModel
import com.rendania.partners.ui.main.chat.ChannelListViewModel
import com.rendania.partners.ui.main.chat.ChatViewModel
import com.rendania.partners.ui.main.more.settings.SettingsViewModel
import com.rendania.partners.ui.viewer.PhotoViewerActivity
import app.databinding.ToolbarViewerBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.navigation.MainViewModelCallback
import app.settings2.AlarmDetailSettingUiState
import app.rendania.util.UiHelpers

/**
 * Flow collector whose handling of each emitted value is selected by [actionType];
 * [stateHolder] and [context] carry the objects that handling works on.
 */
class ActionFlowCollector(private val actionType: Int, private val stateHolder: Any, private val context: Any) :
    FlowCollector<Any?> {
    /**
     * The flow calls this once per value in order, and the upstream waits until it returns, so
     * branches that suspend (forwarding, withContext) hold back the next value until they finish.
     */
    override suspend fun emit(value: Any?) {
        when (actionType) {
            0 -> {
                val title = value as String
                (stateHolder as ToolbarViewerBinding).title.text = title
                val activity = context as PhotoViewerActivity
                val analytics = FirebaseAnalytics.getInstance(activity)
                // The same title, with a fixed suffix added, becomes the logged screen name, and
                // the toolbar text is set before the event is logged.
                val bundle = AnalyticsLogger.screenViewParams("$title 화면", "PhotoViewerActivity")
                AnalyticsLogger.logScreenView(analytics, bundle)
            }
            1 -> {
                val option = (value as g0.c_2).a
                val prefs = stateHolder as w.c_2
                val currentOption = (prefs.e() as g0.c_2).a
                // A coroutine from L.z_2 is launched only when both the stored and incoming
                // options pass p0.c_2.C and their g0.c_2.e values differ; any other combination
                // stores the new option right away through prefs.f.
                if (p0.c_2.C(currentOption) && p0.c_2.C(option) && g0.c_2.e(currentOption) != g0.c_2.e(option)) {
                    (context as CoroutineScope).launch(
                        block = L.z_2(prefs, option, null) as suspend CoroutineScope.() -> Unit
                    )
                } else {
                    // Wraps the raw value in g0.c_2 again, because only its field a was kept
                    // above.
                    prefs.f(g0.c_2(option))
                }
            }
            2 -> {
                val action = value as A.k_2
                val scope = context as CoroutineScope
                val flowController = stateHolder as Fb.c_2
                // Actions of types A.n_2, A.o_2 and A.m_2 go straight to the controller; every
                // other action edits the list held in the controller's field d.
                if (action is A.n_2) {
                    flowController.D0(action, scope)
                } else if (action is A.o_2) {
                    flowController.R0(action.a)
                } else if (action is A.m_2) {
                    flowController.R0(action.a)
                } else {
                    val approvals = flowController.d as O.y_2
                    val currentList = approvals.d as ArrayList<A.k_2>
                    // Types h_2, d_2 and b_2 append the action itself, while i_2, e_2, c_2 and a_2
                    // remove the object in their field a; any other type returns at once, leaving
                    // the list and approvals.e untouched.
                    if (action is A.h_2) {
                        currentList.add(action)
                    } else if (action is A.i_2) {
                        currentList.remove(action.a)
                    } else if (action is A.d_2) {
                        currentList.add(action)
                    } else if (action is A.e_2) {
                        currentList.remove(action.a)
                    } else if (action is A.b_2) {
                        currentList.add(action)
                    } else if (action is A.c_2) {
                        currentList.remove(action.a)
                    } else if (action is A.a_2) {
                        currentList.remove(action.a)
                    } else {
                        return
                    }
                    // The value picked from the updated list is compared with approvals.e, and a
                    // coroutine is launched only when it changed, so an edit that keeps the same
                    // result launches nothing.
                    val newAction = zc.m_2.M(currentList) as A.k_2?
                    if (approvals.e != newAction) {
                        if (newAction != null) {
                            val oldState = approvals.b as P.R0_2
                            var oldHeight = 0f
                            // The start height is read from the field of the g_2 value that
                            // matches the action just received; for a removal it stays 0f.
                            if (action is A.h_2) oldHeight = (oldState.value as O.g_2).c
                            else if (action is A.d_2) oldHeight = (oldState.value as O.g_2).b
                            else if (action is A.b_2) oldHeight = (oldState.value as O.g_2).a
                            // Defaults to O.s_2.a and becomes w.h0_2(45, w.z_2.c, 2) only when the
                            // new value is a d_2 or b_2.
                            var newHeight = O.s_2.a
                            if (newAction !is A.h_2) {
                                if (newAction is A.d_2) newHeight = w.h0_2(45, w.z_2.c, 2)
                                else if (newAction is A.b_2) newHeight = w.h0_2(45, w.z_2.c, 2)
                            }
                            scope.launch(
                                block = O.w_2(approvals, oldHeight, newHeight, null) as suspend CoroutineScope.() -> Unit
                            )
                        } else {
                            val oldAction = approvals.e
                            var targetHeight = O.s_2.a
                            // Because a b_2 is neither h_2 nor d_2, this holds exactly when the
                            // previous value was A.b_2; for example, removing the last b_2 entry
                            // launches O.x_2 with w.h0_2(150, w.z_2.c, 2), while clearing an h_2
                            // or d_2 entry uses O.s_2.a.
                            if (oldAction !is A.h_2 && oldAction !is A.d_2 && oldAction is A.b_2) {
                                targetHeight = w.h0_2(150, w.z_2.c, 2)
                            }
                            scope.launch(
                                block = O.x_2(approvals, targetHeight, null) as suspend CoroutineScope.() -> Unit
                            )
                        }
                        // Stored after the launch so the next emission compares against this
                        // value.
                        approvals.e = newAction
                    }
                }
            }
            3 -> {
                val loadStates = value as X1.C_2
                X1.B0_2.b(stateHolder as X1.B0_2, context as X1.L_2, loadStates)
            }
            4 -> {
                val loadEvent = value as X1.W_2
                // The message is built only when X1.B_2.b is set and the "Paging" tag allows
                // priority 2, Android's verbose level.
                if (X1.B_2.b != null && Log.isLoggable("Paging", 2)) {
                    j5.b_2.w(2, "Collected $loadEvent")
                }
                val accessor = stateHolder as Y1.b_2
                // Runs the block from X1.M0_2 on the context held in accessor.b, and this emit
                // suspends until that block returns.
                withContext(
                    accessor.b,
                    X1.M0_2(loadEvent, accessor, context as X1.L0_2, null) as suspend CoroutineScope.() -> Unit
                )
            }
            5 -> {
                // Each event passes through the context's function a, and only the mapped result
                // is sent on.
                val originalEvent = value as X1.W_2
                (stateHolder as FlowCollector<Any?>).emit((context as X1.g1_2).a(originalEvent))
            }
            6 -> {
                // Any failure thrown downstream is stored in the shared reference before being
                // rethrown, so the owner of that reference can read it after collection ends.
                try {
                    (stateHolder as FlowCollector<Any?>).emit(value)
                } catch (e: Throwable) {
                    (context as Ref.ObjectRef<Throwable?>).element = e
                    throw e
                }
            }
            7 -> emitOnce((value as Number).toInt())
            8 -> {
                val modifyState = value as ModifyState
                val barBinding = context as P.W_2
                // The checks run in order: isLoading wins over a pending error or success, a
                // non-empty error wins over success, and a state with none of these leaves the bar
                // unchanged.
                if (modifyState.isLoading) {
                    UiHelpers.setLoading(barBinding, true)
                } else if (modifyState.error.isNotEmpty()) {
                    UiHelpers.setLoading(barBinding, false)
                    // Both result paths turn the progress off before a_2.i0 is called with the
                    // holder as Context, 0 and a text: here the error message, below a fixed
                    // confirmation.
                    android.support.v4.media.session.a_2.i0(stateHolder as Context, 0, modifyState.error)
                } else if (modifyState.success) {
                    UiHelpers.setLoading(barBinding, false)
                    android.support.v4.media.session.a_2.i0(stateHolder as Context, 0, "계약 정보가 수정되었습니다.")
                }
            }
            9 -> {
                val send = value as Result<*>
                val resource = send.getOrNull()
                // Only a success connects, passing the holder string, the result string and a
                // MainViewModel callback with code 2; a failed Result is dropped with no state
                // change.
                if (send.isSuccess) {
                    val callback = resource as String
                    ChatConnector.connect(
                        stateHolder as String,
                        callback,
                        MainViewModelCallback(context as MainViewModel, 2),
                        ActionCallback.MAIN_RESULT
                    )
                }
            }
            10 -> {
                // False does nothing; true invokes the held function once with the context string.
                if (value as Boolean) {
                    (stateHolder as (String) -> Any?).invoke(context as String)
                }
            }
            11 -> {
                val resource = value as Result<*>
                val data = resource.getOrNull()
                // The success and failure checks are separate, but a Result is always exactly one
                // of the two, so only one block runs per emission.
                if (resource.isSuccess) {
                    val channelsDto = data as ChannelsDto
                    val channelListUiStateMutableStateFlow = (stateHolder as ChannelListViewModel).mutableUiState
                    val currentUiState = channelListUiStateMutableStateFlow.value as ChannelListUiState
                    val cursor = channelsDto.nextKey
                    var safeCursor = ""
                    // A null nextKey becomes an empty cursor; for example, a last page with
                    // nextKey null yields ChannelListUiState("", merged list, false).
                    if (cursor != null) safeCursor = cursor
                    val existingList = (stateHolder as ChannelListViewModel).mutableUiState.value.channels
                    // zc.m_2.R gets the new channels first and the existing list second, and its
                    // result replaces the stored channel list.
                    val newList = zc.m_2.R(channelsDto.channelList, existingList)
                    channelListUiStateMutableStateFlow.value =
                        ChannelListUiState(safeCursor, newList, false)
                }
                // On failure the channel list is kept as it is, and the cursor is replaced with
                // the context string.
                if (resource.exceptionOrNull() != null) {
                    val cachedMutableFlow = (stateHolder as ChannelListViewModel).mutableUiState
                    val cachedState = cachedMutableFlow.value
                    val cachedChannels = (stateHolder as ChannelListViewModel).mutableUiState.value.channels
                    cachedMutableFlow.value =
                        ChannelListUiState(context as String, cachedChannels, false)
                }
            }
            12 -> {
                val resource = value as Result<*>
                val data = resource.getOrNull()
                if (resource.isSuccess) {
                    // Each uploaded file is sent as its own message with a new FileDownloadUpdater
                    // and handler; an empty list sends nothing and only clears isUploading.
                    for (media in data as List<UploadedFile>) {
                        val updater = FileDownloadUpdater(
                            stateHolder as ChatViewModel
                        )
                        val action = ActionCallback.FILE_SENT
                        val channel = context as S6.B_2
                        val parameters = FileMessageCreateParams(media.downloadUrl)
                        parameters.customType = media.fileType
                        parameters.fileName = media.fileName
                        // Files whose customType is "00" carry their resolution as "width,height",
                        // so a 1080 by 1920 file yields "1080,1920"; without a resolution, data
                        // stays unset.
                        if (parameters.customType == "00") {
                            val resolution = media.resolution
                            if (resolution != null) {
                                parameters.data = "${resolution.width},${resolution.height}"
                            }
                        }
                        parameters.fileSize = media.fileSize
                        val handler = FileMessageSendHandler(action, media, updater)
                        channel.a()
                        // The sender receives this copy, taken after channel.a() has been called.
                        val finalParams = parameters.copy()
                        // The handler is wrapped according to which z7 type it is, with z7.b_2 as
                        // the fallback, so the sender always gets a W6.c_2.
                        val finalHandler: W6.c_2 = if ((handler as Any) is z7.e_2) z7.e_2(handler as Any as z7.e_2)
                            else if ((handler as Any) is z7.g_2) z7.g_2(handler as Any as z7.g_2)
                            else z7.b_2(handler)
                        val sender = channel.b
                        sender.g(channel, finalParams, null, finalHandler)
                    }
                    // Cleared only after every file in the list has been passed to the sender.
                    val uploadUiStateMutableStateFlow = (stateHolder as ChatViewModel).mutableUiState
                    val previousUiState = uploadUiStateMutableStateFlow.value as ChatUiState
                    val updatedUiState = previousUiState.copy(isUploading = false)
                    uploadUiStateMutableStateFlow.value = updatedUiState
                }
                // Failure clears isUploading too, so the flag is reset whichever way the result
                // arrives.
                if (resource.exceptionOrNull() != null) {
                    val uploadUiStateMutableStateFlow = (stateHolder as ChatViewModel).mutableUiState
                    val previousUiState = uploadUiStateMutableStateFlow.value as ChatUiState
                    val updatedUiState = previousUiState.copy(isUploading = false)
                    uploadUiStateMutableStateFlow.value = updatedUiState
                }
            }
            else -> {
                val resource = value as Result<*>
                val data = resource.getOrNull()
                if (resource.isSuccess) {
                    val result = data as AlarmSetting
                    val alarmSetup = result.alarmSetup
                    // The three alarm properties are saved only when alarmSetup is present, yet
                    // the UI state is marked successful even without it, and the selected item
                    // comes from the context.
                    if (alarmSetup != null) {
                        PartnersDBApiHelper.setProperties("alarm_setting_type", alarmSetup.intervalType)
                        PartnersDBApiHelper.setProperties("alarm_setting_interval", alarmSetup.period)
                        PartnersDBApiHelper.setProperties("alarm_setting_way", alarmSetup.way)
                    }
                    val flow = (stateHolder as SettingsViewModel).estimateAlarmFlow
                    val currentAlarmState = flow.value as AlarmDetailSettingUiState
                    val selectedItem = context as EstimateAlarmSetting
                    val newAlarmState = currentAlarmState.copy(
                        isLoading = false,
                        isSuccess = true,
                        selectedAlarmSettingItem = selectedItem
                    )
                    flow.value = newAlarmState
                }
                // Failure sets isError and clears isLoading but keeps the previously selected
                // item.
                if (resource.exceptionOrNull() != null) {
                    val flow = (stateHolder as SettingsViewModel).estimateAlarmFlow
                    val currentAlarmState = flow.value as AlarmDetailSettingUiState
                    val newAlarmState = currentAlarmState.copy(
                        isLoading = false,
                        isError = true
                    )
                    flow.value = newAlarmState
                }
            }
        }
    }

    /** Emits [SharingCommand.START] the first time the count becomes positive. */
    suspend fun emitOnce(nonFilteredItemCount: Int) {
        // Counts of zero or below are ignored. The Boolean reference acts as a latch shared with
        // whoever created this collector, so later positive counts emit nothing.
        if (nonFilteredItemCount > 0) {
            val loadingState = stateHolder as Ref.BooleanRef
            if (!loadingState.element) {
                loadingState.element = true
                (context as FlowCollector<SharingCommand>).emit(SharingCommand.START)
            }
        }
    }
}

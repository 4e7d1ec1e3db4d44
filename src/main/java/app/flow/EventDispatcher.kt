/*
 * Routes each value that a coroutine flow emits to a UI action or a state update, with the integer
 * kind picking the branch and saying what type the owner and the value must have. Launcher events
 * go from the LauncherViewModel's authentication result (kind 5) to its UI state flow as UiEvents,
 * and a second dispatcher (kind 4) turns those events into dialogs, navigation or finishing the
 * LauncherActivity. Other kinds write Result payloads into view model state, fill the estimate
 * screen, forward items to channels, or pass a search request on. Every branch casts owner and
 * value unchecked, so a kind paired with the wrong owner fails with ClassCastException when the
 * first value arrives.
 */
package app.flow

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import android.support.v4.media.session.a_2
import app.base.AppUtils
import app.chat2.ChannelListUiState
import app.databinding.SearchBaseBinding
import app.launcher.init.DialogEvent
import app.launcher.init.ErrorEvent
import app.launcher.init.FinishEvent
import app.launcher.init.LauncherCallback
import app.launcher.init.LoginEvent
import app.launcher.init.MainEvent
import app.launcher.init.NoOpEvent
import app.launcher.init.NoticeEvent
import app.launcher.init.RequestPhonePermissionCoroutine
import app.launcher.init.StoreRedirectCallback
import app.launcher.init.UiEvent
import app.launcher.init.UpdateEvent
import app.main.MainUiState
import app.memo.MemoUiState
import app.picker.ActionClickListener2
import ui.dialogs.ExpireDayDialogFragment
import ui.dialogs.InfoDialogFragment
import ui.dialogs.InspectionDialogFragment
import app.ui.estimate.SearchUiState
import app.viewer.EstimateItemCallback
import app.viewer.MixedListAdapter
import com.rendania.partners.R
import com.rendania.partners.data.ContractRequest
import com.rendania.partners.data.ContractRequests
import com.rendania.partners.data.DetailInfo
import com.rendania.partners.data.Estimate
import com.rendania.partners.data.EstimateType
import com.rendania.partners.data.Memo
import com.rendania.partners.data.Reference
import com.rendania.partners.data.SpaceInfo
import com.rendania.partners.data.UserInfo
import com.rendania.partners.data.WantedStyle
import com.rendania.partners.data.authentication.Authentication
import com.rendania.partners.data.dto.ChannelsDto
import com.rendania.partners.db.PartnersDBApiHelper
import com.rendania.partners.fcm.PushReceiver
import com.rendania.partners.http.json.JSEstimateImage
import com.rendania.partners.model.PromotionInfo
import com.rendania.partners.ui.LauncherActivity
import com.rendania.partners.ui.LauncherViewModel
import com.rendania.partners.ui.detail.contract.AlbumViewModel
import com.rendania.partners.ui.detail.estimate.EstimateFragment
import com.rendania.partners.ui.detail.estimate.EstimateViewModel
import com.rendania.partners.ui.detail.memo.MemoViewModel
import com.rendania.partners.ui.login.LoginActivity
import com.rendania.partners.ui.main.MainActivity
import com.rendania.partners.ui.main.MainViewModel
import com.rendania.partners.ui.main.chat.ChannelListViewModel
import com.rendania.partners.ui.main.product.promotion.PromotionViewModel
import com.rendania.partners.ui.main.tab.newly.WantedStyleViewModel
import com.rendania.partners.ui.main.tab.ongoing.OngoingViewModel
import promotionstate.PromotionUiState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * The kind is fixed at construction and checked on every emit, so one instance always handles its
 * values the same way. Any kind not listed below, such as 2, 6, 7 or 8, falls to the final branch
 * and needs a SearchUiState value and an OngoingViewModel owner.
 */
class EventDispatcher(val kind: Int, val owner: Any?) : FlowCollector<Any?> {

    /**
     * Runs on the collecting coroutine, so the suspending sends in kinds 1 and 12 hold up the
     * upstream flow until the channel accepts the value.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // send suspends while the channel's buffer is full and throws
            // ClosedSendChannelException if the channel is already closed.
            1 -> (owner as SendChannel<Any?>).send(value)
            // trySend never suspends, and its result is ignored, so a Unit that the channel cannot
            // take at once is dropped.
            3 -> (owner as Channel<Unit>).trySend(value as Unit)
            4 -> when (val event = value as UiEvent) {
                is NoOpEvent -> {}
                is FinishEvent -> {
                    // Passes the event message to a_2.i0, then finishes the launcher, so the
                    // launch flow ends here.
                    val activity = owner as LauncherActivity
                    a_2.i0(activity, 0, event.message)
                    activity.finish()
                }
                is DialogEvent -> {
                    val activity = owner as LauncherActivity
                    // With the guide flag set, an image dialog is shown and LauncherCallback mode
                    // 2 handles its result; without it, the phone permission request runs in the
                    // view model's scope at once.
                    if (event.showPermissionGuide) {
                        val title = activity.getString(R.string.app_name)
                        val d = InfoDialogFragment().apply {
                            // Fragment arguments can't be set once the fragment's state is saved,
                            // because setArguments throws then, so the Bundle is attached only
                            // while isStateSaved is false.
                            if (!isStateSaved) arguments = Bundle().apply {
                                putString("dialog_title", title)
                                putInt("dialog_content", R.drawable.title_permission_popup)
                            }
                        }
                        val fragmentManager = activity.supportFragmentManager
                        // Both checks keep a saved or already added fragment from being handed to
                        // the fragment manager a second time.
                        if (!d.isStateSaved && !d.isAdded) {
                            com.bumptech.glide.b_2.s0(d, fragmentManager, "image_dialog")
                        }
                        // The listener is set on the same instance that was handed to the fragment
                        // manager, so the dialog's callback reaches the launcher.
                        d.listener = LauncherCallback(activity, 2)
                    } else {
                        // RequestPhonePermissionCoroutine gets the view model and the activity,
                        // and its work is cancelled when viewModelScope is cleared.
                        val viewModel = activity.viewModel
                        viewModel.viewModelScope.launch(block = RequestPhonePermissionCoroutine(viewModel, activity, null))
                    }
                }
                is ErrorEvent -> {
                    val activity = owner as LauncherActivity
                    val code = event.code
                    // All three cases end in handleLaunchFailure. Only 401 and 404 also log the
                    // user out first. For example, code "500" builds the content_error text
                    // followed by " [500]" and keeps the session.
                    when {
                        code == "401" -> {
                            // The session-expired message and its description are joined with one
                            // space into a single string.
                            a_2.i0(activity, 0, activity.getString(R.string.msg_session_expired) + " " + activity.getString(R.string.msg_session_description))
                            AppUtils.logout(activity)
                            activity.viewModel.handleLaunchFailure(activity)
                        }
                        code == "404" -> {
                            a_2.h0(activity, R.string.content_retry, 0)
                            AppUtils.logout(activity)
                            activity.viewModel.handleLaunchFailure(activity)
                        }
                        else -> {
                            a_2.i0(activity, 0, activity.getString(R.string.content_error) + " [" + code + "]")
                            activity.viewModel.handleLaunchFailure(activity)
                        }
                    }
                }
                is UpdateEvent -> {
                    val activity = owner as LauncherActivity
                    val ev = event
                    // The store link comes from the authentication's app record, and the Intent is
                    // made once and shared by both dialog variants.
                    val i = Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(ev.authentication.app.market_url) }
                    // A forced update shows a dialog with StoreRedirectCallback mode 0 and no
                    // cancel task. An optional update uses mode 1 and also sets LauncherCallback
                    // mode 3 as the cancel task.
                    if (ev.forceUpdate) {
                        val d = com.bumptech.glide.b_2.E(activity.getString(R.string.app_forceupdate_des))
                        d.show(activity.supportFragmentManager)
                        d.listener = StoreRedirectCallback(activity, i, 0)
                    } else {
                        val d = com.bumptech.glide.b_2.t(activity.getString(R.string.app_update_des))
                        d.show(activity.supportFragmentManager)
                        d.listener = StoreRedirectCallback(activity, i, 1)
                        d.cancelTask = LauncherCallback(activity, 3)
                    }
                }
                is LoginEvent -> {
                    val activity = owner as LauncherActivity
                    // The deep link rides along under the "FB_DYNAMIC_LINK" extra. This branch
                    // does not finish the launcher, unlike FinishEvent.
                    activity.startActivity(Intent(activity, LoginActivity::class.java).apply { putExtra("FB_DYNAMIC_LINK", event.deepLink) })
                }
                is MainEvent -> {
                    val activity = owner as LauncherActivity
                    val channelUrl = Intent(activity, MainActivity::class.java)
                    // Three sources are tried in order: push extras ("msg_type"), then
                    // "channel_url", then the event's deep link as the Intent data. Only the first
                    // one present is passed to MainActivity.
                    if (activity.intent.extras != null && activity.intent.hasExtra("msg_type")) {
                        val bundle = activity.intent.extras
                        if (bundle != null) {
                            var msgType = bundle.getString("msg_type")
                            var epid = bundle.getString("epid")
                            // The flag is read and cleared in the same step, so only one launch
                            // takes the values stored by PushReceiver, and later launches fall
                            // back to the intent's own extras.
                            if (PushReceiver.fcmReceived) {
                                PushReceiver.fcmReceived = false
                                msgType = PushReceiver.lastMsgType
                                epid = PushReceiver.lastEpid
                            } else {
                                // This branch runs only when the launcher was opened from a
                                // notification that PushReceiver did not flag. It marks the
                                // notification as viewed, saves the push bundle under the stored
                                // member number, and records the view time.
                                activity.sharedPreferenceStorage.notificationViewed = true
                                // The member number is parsed from the "member_no" property with
                                // "0" as default, and parseInt throws NumberFormatException if the
                                // stored text is not a number.
                                PartnersDBApiHelper.setPush(
                                        java.lang.Integer.parseInt(PartnersDBApiHelper.getProperties("member_no", "0")),
                                        bundle
                                )
                                PartnersDBApiHelper.setProperties(
                                        "noti_view_date",
                                        System.currentTimeMillis().toString() + ""
                                )
                            }
                            // msgType and epid may be the PushReceiver values, but image_url,
                            // action_url, title and body always come from the launcher's own
                            // bundle.
                            channelUrl.putExtra("msg_type", msgType)
                            channelUrl.putExtra("epid", epid)
                            channelUrl.putExtra("image_url", bundle.getString("image_url"))
                            channelUrl.putExtra("action_url", bundle.getString("action_url"))
                            channelUrl.putExtra("title", bundle.getString("title"))
                            channelUrl.putExtra("body", bundle.getString("body"))
                        }
                    } else if (activity.intent.hasExtra("channel_url")) {
                        channelUrl.putExtra("channel_url", activity.intent.getStringExtra("channel_url"))
                    } else {
                        channelUrl.data = event.deepLink
                    }
                    // launchers before Android O read the badge count from this broadcast
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        // A badge count of 0 clears the launcher's badge for this package and
                        // LauncherActivity class.
                        val b = Intent("android.intent.action.BADGE_COUNT_UPDATE")
                        b.putExtra("badge_count_package_name", "com.rendania.partners")
                        b.putExtra("badge_count_class_name", LauncherActivity::class.java.canonicalName)
                        b.putExtra("badge_count", 0)
                        activity.sendBroadcast(b)
                    }
                    activity.startActivity(channelUrl)
                }
                is NoticeEvent -> {
                    val activity = owner as LauncherActivity
                    val notification = event.notice
                    // Every field of the notice is copied into arguments under fixed "dialog_"
                    // keys, including the inspection start, end, reason and the two show flags.
                    val d = InspectionDialogFragment().apply {
                        if (!isStateSaved) arguments = Bundle().apply {
                            putString("dialog_title", notification.title)
                            putString("dialog_content", notification.contents)
                            putString("dialog_footer_content", notification.footer)
                            putString("dialog_inspection_start_date", notification.startDateTime)
                            putString("dialog_inspection_end_date", notification.endDateTime)
                            putString("dialog_inspection_reason", notification.inspectionImpact)
                            putBoolean("dialog_is_show", notification.isShow)
                            putBoolean("dialog_is_pre_show", notification.isPreShow)
                        }
                    }
                    val fragmentManager = activity.supportFragmentManager
                    if (!d.isStateSaved && !d.isAdded) {
                        com.bumptech.glide.b_2.s0(d, fragmentManager, "notice_dialog")
                    }
                    // LauncherCallback mode 4 receives the notice dialog's result.
                    d.listener = LauncherCallback(activity, 4)
                }
            }
            5 -> {
                val authResult = value as Result<*>
                val dispatcherOwner = owner as LauncherViewModel
                // The success and failure branches exclude each other, because a Result holds
                // either a value or an exception, so exactly one UiEvent is emitted per result.
                if (authResult.isSuccess) {
                    val auth = authResult.getOrNull() as Authentication
                    // The locally stored password change date minus the server's one. For example,
                    // a stored 100 and a server 200 give -100, so the server changed the password
                    // later and the user is sent to login. A stored 200 against 200 gives 0, and
                    // the launch continues.
                    val diff = java.lang.Long.parseLong(PartnersDBApiHelper.getProperties("password_ch_date", "0")) - auth.account.password_ch_date
                    if (diff < 0) {
                        dispatcherOwner.mutableUiState.tryEmit(LoginEvent(dispatcherOwner.deepLinkUri))
                    } else {
                        // The stored dates are refreshed only after the password check passes, so
                        // a user sent to login keeps the old local date.
                        PartnersDBApiHelper.setProperties("password_ch_date", auth.account.password_ch_date.toString())
                        PartnersDBApiHelper.setProperties("last_login_time", System.currentTimeMillis().toString())
                        dispatcherOwner.updateAlarmSetting(auth.alarmSetting)
                        // A failed version check counts as false through getOrDefault, so it leads
                        // to MainEvent rather than an update prompt.
                        val res = dispatcherOwner.checkAppVersion(auth.app)
                        if (res.getOrDefault(false) as Boolean) {
                            dispatcherOwner.mutableUiState.tryEmit(UpdateEvent(auth, auth.app.isAppForceUpdate))
                        } else {
                            dispatcherOwner.mutableUiState.tryEmit(MainEvent(dispatcherOwner.deepLinkUri))
                        }
                    }
                }
                val e = authResult.exceptionOrNull()
                if (e != null) {
                    // An exception without a message is emitted as an ErrorEvent with an empty
                    // string.
                    dispatcherOwner.mutableUiState.tryEmit(ErrorEvent(e.message ?: ""))
                }
            }
            9 -> {
                // A failed album result is ignored and leaves the current value of ds as it was.
                val albumResult = value as Result<*>
                if (albumResult.isSuccess) {
                    val d = (owner as AlbumViewModel).ds
                    d.value = albumResult.getOrNull() as List<*>
                }
            }
            // The owner must be a Context, and the emitted value must be a String.
            10 -> a_2.i0(owner as Context, 0, value as String)
            11 -> {
                val estimateResult = value as Result<*>
                if (estimateResult.isSuccess) {
                    // A successful result with a null estimate returns from emit without changing
                    // the screen or showing an error.
                    val estimate = estimateResult.getOrNull() as Estimate?
                    if (estimate == null) return
                    val fragment = owner as EstimateFragment
                    val b = fragment.binding
                    // The fragment's binding must be a SearchBaseBinding, since the query, the
                    // result list and the search button are all reached through it.
                    val impl = b as SearchBaseBinding
                    impl.query = estimate.phone_no
                    // Marks the whole binding dirty and rebinds it, which refreshes the phone number.
                    impl.invalidateAll()

                    val q: RecyclerView = b.resultList
                    // Builds six items in a fixed order for the mixed adapter: user info, space
                    // info, contract requests, detail info, wanted style and reference. Missing
                    // strings become "" or "-", and missing numbers become 0 or -1.
                    val typeInfoArr = arrayListOf<Any>(
                            UserInfo(
                                estimate.free_yn,
                                estimate.estimate_type ?: -1,
                                estimate.stop_code,
                                estimate.ded_count,
                                estimate.writer ?: "",
                                (if (estimate.phone_no != null) PhoneNumberUtils.formatNumber(
                                    estimate.phone_no,
                                    Locale.getDefault().country
                                ) else null) ?: "",
                                estimate.estimate_vno_info?.end_day ?: 0L,
                                estimate.estimate_vno_info?.end_period ?: 0
                            ),
                        SpaceInfo((estimate.category_code1 ?: "-"),(estimate.category_code2 ?: "-"),estimate.space ?: "",
                            estimate.address ?: "", estimate.address_detail ?: "", estimate.guarantee_price_range ?: "",
                                estimate.guarantee_price_range_desc ?: "", estimate.budget ?: "", estimate.councel_expect_info?.etc ?: "",
                            estimate.assign_status,
                            estimate.schd_start_date,
                            estimate.schd_end_date,
                            (estimate.estimate_wish_info?.space_choice_type ?: 0),
                            (estimate.estimate_wish_info?.counselStatusCode  ?: 0),
                            (estimate.estimate_wish_info?.counsel_time_from ?: 0),
                            (estimate.estimate_wish_info?.counsel_time_to ?: 0),
                            (estimate.estimate_wish_info?.secondCounselTimeFrom ?: 0),
                            (estimate.estimate_wish_info?.secondCounselTimeTo ?: 0),
                            estimate.visit_hope_date,
                            estimate.meetingAvailableDate,
                            estimate.meetingAvailableType,
                            estimate.adjustPriceState
                        ),
                        (estimate.councel_expect_info?.let {
                            // a "[label]" line is followed by its "- value" line
                            val lines = it.etc.split("\n")
                            // A LinkedHashMap keeps the labels in the order they appear. A label
                            // that repeats keeps its first position but takes the later value.
                            val processed = LinkedHashMap<String, String>()
                            // i holds the current line's index, because the for-in loop gives no
                            // index of its own.
                            var i = 0
                            for (line in lines) {
                                val next = i + 1
                                // A label on the last line has no following line and is dropped. A
                                // value line that itself contains '[' is read as a new label as
                                // well.
                                if (line.contains("[") && next < lines.size) {
                                    // Brackets and all spaces are stripped, so "[Start date]"
                                    // becomes the key "Startdate".
                                    val key = line.replace("[", "").replace("]", "").replace(" ", "")
                                    // Any line containing '[' that has a following line is treated
                                    // as a label, and the following line is read as its value.
                                    processed[key] = lines[next].replace("-", "").trim()
                                }
                                // The index advances on every line, whether or not a pair was
                                // stored.
                                i = next
                            }
                            // Each label and value pair becomes one ContractRequest in label
                            // order. With no etc lines holding a label, the list is empty.
                            ContractRequests(processed.entries.map { entry -> ContractRequest(entry.key, entry.value) })
                        } ?:
                            ContractRequests()),
                        DetailInfo(estimate.interior_concept,
                            estimate.want_near_partner,
                            estimate.meetingAvailableType,
                            estimate.resident,
                            estimate.resident_status,
                            estimate.real_property_contract,
                            estimate.household_size,
                            estimate.concept_style ?: ""),

                        WantedStyle((estimate.comment ?: ""),
                            estimate.estimate_img_info?.map {
                                // Each image record's fields are copied one by one into a new
                                // JSEstimateImage, and a missing image list gives an empty list.
                                JSEstimateImage().apply {
                                image_url = it.image_url
                                create_date = it.create_date
                                seq = it.seq
                                download_url = it.download_url
                                file_name_org = it.file_name_org
                                file_type = it.file_type
                                org_name = it.org_name
                                update_date = it.update_date
                            } } ?: emptyList(),
                            estimate.concepts ?: emptyList(),
                            estimate.style_items ?: emptyList()),
                        Reference(estimate.partner_forwarding_notes ?: "")
                    )
                    // EstimateItemCallback gets the fragment and this estimate, so item actions
                    // work on the data just shown.
                    q.adapter = MixedListAdapter(
                            typeInfoArr, EstimateItemCallback(fragment, estimate)
                    )

                    // The search button's listener is replaced on every successful load and bound
                    // to the latest estimate.
                    b.searchButton.setOnClickListener(ActionClickListener2(estimate, fragment))

                    // Missing extras or a missing flag both compare as not true, so the expiry
                    // dialog appears only when the opening intent set "from_new_estimate" to true.
                    val fromNewEstimate = fragment.requireActivity().intent.extras?.getBoolean("from_new_estimate") == true
                    if (fromNewEstimate) {
                        // The dialog receives end_period, or 0 when the estimate has no period
                        // info.
                        val expireDay = estimate.estimate_vno_info?.end_period ?: 0
                        val expireDate = ExpireDayDialogFragment()
                        if (!expireDate.isStateSaved) {
                            expireDate.arguments = Bundle().apply {
                                putInt("expire_day", expireDay)
                            }
                        }
                        // The parent fragment manager is used because the owner here is a
                        // fragment, not an activity.
                        val parentFragmentManager = fragment.parentFragmentManager
                        if (!expireDate.isStateSaved && !expireDate.isAdded) {
                            com.bumptech.glide.b_2.s0(expireDate, parentFragmentManager, "safety_number_guide_dialog")
                        }
                    }
                } else {
                    val context = (owner as EstimateFragment).requireContext()
                    // Any failed estimate result is passed to a_2.h0 with the estimate_error
                    // string, whatever the exception was.
                    a_2.h0(context, R.string.estimate_error, 0)
                }
            }
            // The emitted value is ignored, and each emission sends one Unit into estimateEvents,
            // suspending while that channel is full.
            12 -> (owner as EstimateViewModel).estimateEvents.send(Unit)
            13 -> {
                val memoResult = value as Result<*>
                val vm = owner as MemoViewModel
                if (memoResult.isSuccess) {
                    // On success the memo input is cleared and the state takes the memo content
                    // with status 5. On failure the state takes status 3 and the exception
                    // message, or "" if it has none.
                    val memoItem = memoResult.getOrNull() as Memo
                    vm.memoText.value = ""
                    vm.uiState.value = MemoUiState(memoItem.content, 5, null, false)
                }
                val e = memoResult.exceptionOrNull()
                if (e != null) {
                    vm.uiState.value = MemoUiState(null, 3, e.message ?: "", false)
                }
            }
            14 -> {
                val promotionResult = value as Result<*>
                if (promotionResult.isSuccess) {
                    val size = (promotionResult.getOrNull() as PromotionInfo).promotions.size
                    val vm = owner as MainViewModel
                    // The badge changes only when the promotion count differs from the stored one.
                    // For example, a stored 3 and 5 received give newPromotionCount 2. Equal
                    // counts leave the state untouched.
                    if (vm.sharedPreferenceStorage.lastPromotionCount != size) {
                        val x = vm.uiState
                        val mainUiState = x.value as MainUiState
                        x.value = mainUiState.copy(newPromotionCount = size - vm.sharedPreferenceStorage.lastPromotionCount)
                    }
                }
            }
            15 -> {
                val channelsResult = value as Result<*>
                val vm = owner as ChannelListViewModel
                if (channelsResult.isSuccess) {
                    val channelsDto = channelsResult.getOrNull() as ChannelsDto
                    val f = vm.uiState
                    // A null nextKey is stored as "", and the channel list is replaced as a whole
                    // rather than appended.
                    f.value = (f.value as ChannelListUiState).copy(
                            nextKey = channelsDto.nextKey ?: "", channelList = channelsDto.channelList)
                }
                if (channelsResult.exceptionOrNull() != null) {
                    val f2 = vm.uiState
                    // A failure resets both the key and the list, so the screen shows no channels
                    // after an error.
                    f2.value = (f2.value as ChannelListUiState).copy(
                            nextKey = "", channelList = emptyList())
                }
            }
            16 -> {
                // The owner must be a function with no parameters, and it runs only for true
                // values. False values are ignored.
                if (value as Boolean) {
                    (owner as () -> Any?).invoke()
                }
            }
            17 -> {
                val promotionResult = value as Result<*>
                val vm = owner as PromotionViewModel
                if (promotionResult.isSuccess) {
                    val promotionInfo = promotionResult.getOrNull() as PromotionInfo
                    // The manager's name and phone number and the promotion list are copied into
                    // the state fields under their existing names.
                    val f = vm.uiStateFlow
                    f.value = (f.value as PromotionUiState).copy(
                            memberName = promotionInfo.partnerManagerName,
                            insurance = promotionInfo.partnerManagerPhoneNo,
                            nots = promotionInfo.promotions)
                }
                val e = promotionResult.exceptionOrNull()
                if (e != null) {
                    val f2 = vm.uiStateFlow
                    // On failure only isEntry changes, and it takes the exception message, or ""
                    // if there is none. The other fields keep their last values.
                    f2.value = (f2.value as PromotionUiState).copy(isEntry = e.message ?: "")
                }
            }
            18 -> {
                val estimateResult = value as Result<*>
                val vm = owner as WantedStyleViewModel
                if (estimateResult.isSuccess) {
                    // Success stores the estimate itself and failure stores null, so collectors of
                    // uiStateFlow can tell the two outcomes apart.
                    vm.uiStateFlow.value = estimateResult.getOrNull() as Estimate
                }
                if (estimateResult.exceptionOrNull() != null) {
                    vm.uiStateFlow.value = null
                }
            }
            else -> {
                // Only the keyword and category menu of the emitted SearchUiState are passed on to
                // the OngoingViewModel's search.
                val result = value as SearchUiState
                (owner as OngoingViewModel).search(result.keyword, result.categoryMenu)
            }
        }
    }
}

/*
 * Backs the partner app's main screen with Compose state: uiState holds screen values such as tab,
 * route, emergency notice, profile, notification flag and chat URL, and bannerState holds banner
 * and badge values that badgeState derives from. Construction launches loadAll, which runs the
 * loaders one after another in viewModelScope, each replacing its state through copy. It then
 * collects the chat event flow, and only after that collection ends does it boot ChannelIO.
 * processIntent turns launcher intents into a pending intentEvent or a channel URL, and the other
 * public methods are UI actions that write preferences or state.
 */
package com.rendania.partners.ui.main

import app.stats.AppAdapter
import app.chat.ChatManager
import analytics.AnalyticsLogger
import android.content.Intent
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import com.rendania.partners.model.DeepLink
import com.rendania.partners.model.InstancePushMessage
import com.rendania.partners.model.PushMessage
import main.BadgeState
import navigation.estimateTabs
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.launcher.init.CacheViewModel
import app.chat.ActionCallback
import app.flow.EventDispatcher
import com.rendania.partners.R
import com.rendania.partners.data.EmergencyNotice
import com.rendania.partners.data.Notice
import com.rendania.partners.db.PartnersDBApiHelper
import com.rendania.partners.model.Event
import com.rendania.partners.model.Partner
import com.rendania.partners.model.ProfileInfo
import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.open.config.BootConfig
import com.dordavel.channel.plugin.android.open.model.Profile
import app.di.ChannelListRoute
import core.ChannelTalkConstants
import app.di.EstimateRoute
import app.di.MoreRoute
import app.di.ProductRoute
import status.ReviewStatus
import app.di.ServiceInfoLoader
import kotlinx.coroutines.launch
import app.login.ExecutorHolder
import app.navigation.MainViewModelCallback
import chat.sdk.PreferenceStore
import storage.AppPreferences
import navigation.ActionHelper
import app.di.Route
import uistate.BannerState
import app.main.MainUiState
import app.chat.media.ChatMediaWorker
import app.chat.media.ChatUseCase
import app.chat.media.CostUseCase
import app.chat.media.LauncherTask
import app.chat.media.RepositoryUseCase
import app.util6.AppUtils
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * Three repositories share the RepositoryUseCase type and two share ChatMediaWorker, so what each
 * one returns is fixed only by the cast in its loader (Notice, Event, Number, Boolean); swapping
 * arguments of the same type compiles but fails those casts at run time.
 */
class MainViewModel(
    cacheManager: ServiceInfoLoader,
    private val context: Context,
    val savedStateHandle: SavedStateHandle,
    val sharedPreferenceStorage: AppPreferences,
    private val emergencyNoticeRepository: LauncherTask,
    private val noticeRepository: RepositoryUseCase,
    private val eventRepository: RepositoryUseCase,
    private val badgeCountRepository: RepositoryUseCase,
    private val partnerStorage: ChatUseCase,
    private val userRepository: ChatMediaWorker,
    private val partnerRepository: ChatMediaWorker,
    private val chatEventFlow: CostUseCase
) : CacheViewModel(cacheManager) {

    // 메인 UI 상태
    val uiState = mutableStateOf(
        MainUiState(
            false, ActionHelper, 0, false, false, null, null, null, "", false, true,
            ProfileInfo(), true
        )
    )
    /**
     * uiStateHolder is the same MutableState object as uiState, so a write through either name is
     * seen through both.
     */
    val uiStateHolder = uiState

    // 배너 상태
    val bannerState = mutableStateOf(
        BannerState(false, false, false, 0, 0, 0, 0)
    )
    /**
     * Same object as bannerState, not a copy.
     */
    val bannerStateHolder = bannerState

    private val tabs = arrayListOf(
        EstimateRoute.ESTIMATE,
        ProductRoute.PRODUCT,
        ChannelListRoute.CHANNEL_LIST,
        MoreRoute.MORE
    )

    init {
        // Starts the full load as soon as the view model exists; warmUp can start another full
        // pass, and each pass collects the chat event flow again.
        viewModelScope.launch { loadAll() }
    }

    override suspend fun warmUp() = loadAll()

    /**
     * Each loader replaces uiState or bannerState with a copy, so a later step keeps the fields
     * set by earlier ones. loadBadgeCount also runs inside loadSettingsAndRefresh, so the badge
     * count is written twice in one pass.
     */
    suspend fun loadAll() {
        syncSettingsToState()
        loadEmergencyNotice()
        loadNotice()
        loadUpcomingEvent()
        loadBadgeCount()
        loadSettingsAndRefresh()
        refreshNotificationFlag()
        updateProfileInfo()
        // collect suspends this coroutine until the flow completes, so bootChannelIO below runs
        // only after that; each emitted event goes to EventDispatcher(14, this).
        chatEventFlow.asFlow(Unit).collect(EventDispatcher(14, this))
        bootChannelIO()
    }

    private fun bootChannelIO() {
        // When ChannelIO is not booted, booting goes ahead whatever the "channeltalk_use" property
        // holds; the property is consulted only once a boot has happened.
        if (ChannelIO.isBooted() && PartnersDBApiHelper.getProperties("channeltalk_use", "") != "1") return
        AppUtils.currentPartner?.let { partnerModel ->
            // When already booted, boot again only if channel talk use is enabled ("1")
            if (ChannelIO.isBooted()) {
                val channelTalkUse = PartnersDBApiHelper.getProperties("channeltalk_use", "")
                if (channelTalkUse!!.isBlank() || channelTalkUse != "1") return@let
            }

            // The SDK key comes from a string resource, and the member id is
            // ChannelTalkConstants.MEMBER_ID_PREFIX followed by the partner id.
            val properties = BootConfig.create(context.resources.getString(R.string.channel_talk_key))
            properties.setMemberId(ChannelTalkConstants.MEMBER_ID_PREFIX + partnerModel.id)

            val profile = Profile.create()
            // The display name carries the id in parentheses, e.g. name "Acme" and id 12 give
            // "Acme(12)".
            profile.setName(partnerModel.name + "(" + partnerModel.id + ")")
            profile.setMobileNumber(partnerModel.phoneNo)
            profile.setAvatarUrl(partnerModel.logoUrl)
            properties.setProfile(profile)

            // The stored push token is handed over before boot, so the booted session is created
            // with it.
            ChannelIO.initPushToken(PartnersDBApiHelper.getProperties("token", ""))
            ChannelIO.boot(properties)
        }
        // The listener is installed even when there is no current partner and nothing was booted.
        // It is skipped only by the early return when ChannelIO is already booted and channel talk
        // use is not enabled.
        val callbackHolder = ExecutorHolder(4, this)
        ChannelIO.setListener(AppAdapter(6, callbackHolder))
    }

    suspend fun refreshNotificationFlag() {
        // On failure the flag keeps its previous value, which starts as the value given in the
        // initial MainUiState.
        partnerRepository.invoke(Unit).onSuccess {
            uiState.value = uiState.value.copy(isEnableNotification = it as Boolean)
        }
    }

    private suspend fun loadEmergencyNotice() {
        emergencyNoticeRepository.safeCall(Unit).onSuccess { data ->
            val notice = data as EmergencyNotice
            // A stored close time of 0 means the notice was never closed. Otherwise the notice
            // stays hidden while now is before that time. Closing it at 15:00 stores 23:59:59 of
            // that day, so a load at 20:00 keeps it hidden, and the first load the next day shows
            // it again.
            val closeTime = (sharedPreferenceStorage.noticeCloseTimePreference.preferences.value as SharedPreferences)
                .getLong("pref_notice_close_time", 0L)
            val isClosedAfter = if (closeTime > 0L) System.currentTimeMillis() < closeTime else false

            // When the notice is not pre-show or is still closed, any notice already in uiState is
            // left in place rather than cleared; only a failed call clears it.
            if (notice.isPreShow && !isClosedAfter) {
                uiState.value = uiState.value.copy(emergencyNotice = notice)
            }
        }.onFailure {
            uiState.value = uiState.value.copy(emergencyNotice = null)
        }
    }

    suspend fun loadBadgeCount() {
        var count = 0
        // count stays 0 when the call fails, so a failure resets both badges to 0 rather than
        // keeping the last count.
        badgeCountRepository.safeCall(Unit).onSuccess { count = (it as Number).toInt() }
        bannerState.value = bannerState.value.copy(badgeCount = count)
        uiState.value = uiState.value.copy(newEstimateBadgeCount = count)
    }

    private fun syncSettingsToState() {
        uiState.value = uiState.value.copy(isNotStartOnBoarding = sharedPreferenceStorage.isNotStartOnBoarding)
    }

    fun updateProfileInfo() {
        val partner = AppUtils.currentPartner
        // With no current partner every text field is empty. The status maps 1, 2 and 3 to
        // Pending, Approved and Rejected, and anything else, including a missing partner (0), maps
        // to None.
        val info = ProfileInfo(
            name = partner?.name.orEmpty(),
            address = partner?.address.orEmpty(),
            mainPart = partner?.mainPart.orEmpty(),
            logoUrl = partner?.logoUrl.orEmpty(),
            status = when (partner?.status ?: 0) {
                1 -> ReviewStatus.Pending
                2 -> ReviewStatus.Approved
                3 -> ReviewStatus.Rejected
                else -> ReviewStatus.None
            }
        )
        uiState.value = uiState.value.copy(profileInfo = info)
    }

    private suspend fun loadUpcomingEvent() {
        // A failed call and a null result are treated alike, and both leave isEventVisible at its
        // previous value, which starts false.
        val eventData = eventRepository.safeCall(Unit).getOrNull() as Event?

        if (eventData != null) {
            val currentTime = System.currentTimeMillis()
            // The event banner stays visible until 23:59:59 seven days after the start date
            val eventEndInstantMillis = if (Build.VERSION.SDK_INT >= 26) {
                val instantDate = Instant.ofEpochMilli(eventData.startDate)
                val timeZone = TimeZone.getDefault().toZoneId()
                LocalDateTime.ofInstant(instantDate, timeZone)
                    .plusDays(7L)
                    .withHour(23)
                    .withMinute(59)
                    .withSecond(59)
                    .atZone(ZoneId.systemDefault())
                    .toInstant()
                    .toEpochMilli()
            } else {
                val calendar = Calendar.getInstance()
                calendar.time = Date(eventData.startDate + 86400000L * 7L)
                calendar.set(Calendar.HOUR_OF_DAY, 23)
                calendar.set(Calendar.MINUTE, 59)
                calendar.set(Calendar.SECOND, 59)
                Date(calendar.timeInMillis).time
            }
            bannerState.value = bannerState.value.copy(isEventVisible = currentTime < eventEndInstantMillis)
        }
    }

    private suspend fun loadNotice() {
        // Follows the same rule as loadUpcomingEvent, but counts from createDate and sets
        // isNoticeVisible; without a notice the flag keeps its previous value.
        val noticeData = noticeRepository.safeCall(Unit).getOrNull() as Notice?

        if (noticeData != null) {
            val currentTime = System.currentTimeMillis()
            // The notice banner stays visible until 23:59:59 seven days after the creation date
            val noticeEndInstantMillis = if (Build.VERSION.SDK_INT >= 26) {
                val instantDate = Instant.ofEpochMilli(noticeData.createDate)
                val timeZone = TimeZone.getDefault().toZoneId()
                LocalDateTime.ofInstant(instantDate, timeZone)
                    .plusDays(7L)
                    .withHour(23)
                    .withMinute(59)
                    .withSecond(59)
                    .atZone(ZoneId.systemDefault())
                    .toInstant()
                    .toEpochMilli()
            } else {
                val calendar = Calendar.getInstance()
                calendar.time = Date(noticeData.createDate + 86400000L * 7L)
                calendar.set(Calendar.HOUR_OF_DAY, 23)
                calendar.set(Calendar.MINUTE, 59)
                calendar.set(Calendar.SECOND, 59)
                Date(calendar.timeInMillis).time
            }
            bannerState.value = bannerState.value.copy(isNoticeVisible = currentTime < noticeEndInstantMillis)
        }
    }

    fun resetState() {
        // Clears only the push message, so the same push is not handled again; the other fields
        // stay.
        uiState.value = uiState.value.copy(instancePushMessage = null)
    }

    fun openRouteEstimate() {
        // Puts the tab back to the initial value given in uiState, closes the new-estimate dialog
        // and sets the route, all in one copy, so observers see a single change.
        uiState.value = uiState.value.copy(
            currentTab = ActionHelper,
            showNewEstimateDialog = false,
            route = "route_estimate"
        )
    }

    fun navigateToRoute(route: String) {
        uiState.value = uiState.value.copy(route = route)
    }

    fun selectTab(tab: Route<*>) {
        uiState.value = uiState.value.copy(currentTab = tab)
    }

    fun saveIntSetting(value: Int) {
        // Persists the value first, then mirrors it into bannerState, so the next
        // loadSettingsAndRefresh reads back the same number.
        sharedPreferenceStorage.savedSetting = value
        bannerState.value = bannerState.value.copy(savedSetting = value)
    }

    private suspend fun loadSettingsAndRefresh() {
        val isBannerEnabled = sharedPreferenceStorage.isBannerEnabled
        val savedSetting = sharedPreferenceStorage.savedSetting

        // Preferences are read synchronously and written into bannerState before the badge count
        // is fetched.
        bannerState.value = bannerState.value.copy(isBannerEnabled = isBannerEnabled, savedSetting = savedSetting)

        loadBadgeCount()
    }

    fun setupChannelListener() {
        val callback = MainViewModelCallback(this, 3)
        val exceptionAction = ActionCallback.EXCEPTION_ACTION
        val intAction = ActionCallback.INT_ACTION
        // The total unread count of the connected user's channels (all channels, the SDK's
        // SuperChannelFilter.ALL) goes to the callback, an error to the exception action.
        PreferenceStore.getTotalUnreadMessageCount { count, e ->
            if (e == null) {
                // The count goes to intAction first and then to MainViewModelCallback(this, 3); an
                // error reaches only exceptionAction, so neither count consumer runs then.
                intAction(count)
                callback(count)
            } else {
                exceptionAction(e)
            }
        }
    }

    /**
     * The more menu's badges, read from bannerState: the unread chat count and whether the latest
     * notice and event are still new.
     */
    val badgeState: State<BadgeState>
        get() = derivedStateOf {
            // Reading bannerState.value inside derivedStateOf makes the result follow every
            // bannerState change. Each access of the property builds a new derived State.
            val banner = bannerState.value
            BadgeState(banner.channelCount, banner.isNoticeVisible, banner.isEventVisible)
        }

    /** The push message or deep link the last intent carried, until the screen hands it to the activity. */
    val intentEvent = mutableStateOf<Any?>(null)

    /**
     * Reads what the launcher forwarded: a push (msg_type, epid, title, body, image_url, action_url),
     * a chat room (channel_url) or a deep link (FB_DYNAMIC_LINK, or the link the launcher was opened with as the
     * intent's data: rendaniapartners://{type}?menu_01_id=&menu_02_id=&param_01=&param_02=, the fields of
     * JSFBDeeplink, the link's older form).
     */
    fun processIntent(intent: Intent) {
        val msgType = intent.getStringExtra("msg_type")
        val deepLink = intent.getParcelableExtra<DeepLink>("FB_DYNAMIC_LINK") ?: intent.data?.let { uri ->
            val (menu, subMenu, first, second) = listOf("menu_01_id", "menu_02_id", "param_01", "param_02").map { uri.getQueryParameter(it).orEmpty() }
            DeepLink(uri.host.orEmpty(), menu, subMenu, first, second)
        }
        // Only one source is used, with a push message first, then a channel URL, then a deep
        // link. A missing or non-numeric epid becomes 0, and missing push texts become "".
        if (!msgType.isNullOrBlank()) {
            intentEvent.value = PushMessage(
                msgType,
                intent.getStringExtra("epid")?.toIntOrNull() ?: 0,
                InstancePushMessage(
                    intent.getStringExtra("title").orEmpty(),
                    intent.getStringExtra("body").orEmpty(),
                    intent.getStringExtra("image_url").orEmpty(),
                    intent.getStringExtra("action_url").orEmpty()
                )
            )
        } else if (!intent.getStringExtra("channel_url").isNullOrBlank()) {
            // A chat room goes to uiState.channelUrl rather than intentEvent, and it does not
            // clear an earlier intentEvent.
            uiState.value = uiState.value.copy(channelUrl = intent.getStringExtra("channel_url")!!)
        } else if (deepLink != null) {
            intentEvent.value = deepLink
        }
    }

    /** Reloads the new-estimate count of the badges. */
    suspend fun updateBadge() {
        loadBadgeCount()
    }

    /** Selects the estimate sub-tab at index (신규, 진행 중, 완료, 중단) and logs it as a menu event. */
    fun selectTab(context: Context, index: Int) {
        // index must lie inside estimateTabs, or the lookup throws; the tab's label is what the
        // log receives.
        val tab = estimateTabs[index]
        selectTab(tab)
        AnalyticsLogger.log(context, tab.label)
    }

    /** Closes the emergency notice; loadEmergencyNotice keeps it hidden until the end of today. */
    fun closeEmergencyNotice() {
        // Only hour, minute and second are set, so the current millisecond stays. A close at
        // 09:12:30.450 stores 23:59:59.450 of the same local day.
        val endOfToday = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
        }.timeInMillis
        (sharedPreferenceStorage.noticeCloseTimePreference.preferences.value as SharedPreferences)
            .edit().putLong("pref_notice_close_time", endOfToday).apply()
        // The notice disappears at once, without waiting for loadEmergencyNotice to read the
        // stored time.
        uiState.value = uiState.value.copy(emergencyNotice = null)
    }

    /**
     * Connects the partner to chat: the partner API issues a token for the partner's chat id (its
     * sendbird id, else "PARTNER-" and its id), and a connected chat registers the main handler and
     * loads the unread count (MainViewModelCallback kind 2).
     */
    suspend fun connectChat() {
        // A null or blank chat id falls back to "PARTNER-" followed by the partner id.
        var userId = AppUtils.currentPartner?.sendbirdId ?: ""
        if (userId.isBlank()) {
            userId = "PARTNER-" + AppUtils.currentPartner?.id
        }
        // Each successful result connects using its value as a String token, and failed results
        // are ignored. The connect callback gets the user, or Unit when the user is null, and its
        // error callback does nothing.
        partnerStorage.asFlow(userId).collect { result ->
            if (result.isSuccess) {
                ChatManager.connectUser(userId, result.getOrNull() as String?, { user -> MainViewModelCallback(this, 2).invoke(user ?: Unit) }, {})
            }
        }
    }

    /** Reloads the unread chat count. */
    fun loadChatChannels() {
        // The count arrives through the callbacks wired in setupChannelListener.
        setupChannelListener()
    }
}

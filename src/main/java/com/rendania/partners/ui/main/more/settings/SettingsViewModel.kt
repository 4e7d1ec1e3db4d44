/*
 * Holds the Compose state for the settings screens and checks password input. Six private mutable
 * states are each exposed read-only as State, and again under other names near the end alongside
 * the injected repositories, so LoadAlarmSettingsJob and the screens can read and write them.
 * Construction launches loadSettings in viewModelScope, which fills the main settings state once.
 * refreshSettings hands the whole view model to LoadAlarmSettingsJob for a fuller reload. The
 * three validators keep no state and report only through their callbacks, and setTheme just
 * forwards the chosen name.
 */
package com.rendania.partners.ui.main.more.settings

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rendania.partners.data.EstimateAlarmSetting
import config.AppConfig
import app.chat.media.AccountActions
import app.chat.media.AlarmSetupProducer
import app.chat.media.AppSessionJob
import app.chat.media.ChatMediaWorker
import app.chat.media.ThemeModeSource
import kotlinx.coroutines.launch
import app.settings2.AlarmDetailSettingUiState
import app.settings2.AlarmSettingUiState
import app.settings2.ChangePasswordSection
import app.settings2.ChangePasswordUiState
import app.settings2.LogoutSection
import app.settings2.MessageSection
import app.settings2.NoneSection
import app.settings2.NotificationSection
import app.settings2.PrivacyPolicySection
import app.settings2.SettingsSection
import app.settings2.SettingUiState
import app.settings2.SmsMessageUiState
import app.settings2.SystemMode
import app.settings2.TermsSection
import app.settings2.ThemeMode
import app.settings2.ThemeSection
import app.settings2.VersionSection
import app.settings2.WithdrawMemberUiState
import app.settings2.LoadAlarmSettingsJob
import storage.AppPreferences
import java.util.regex.Pattern

class SettingsViewModel(
    val savedStateHandle: SavedStateHandle,
    val sharedPreferenceStorage: AppPreferences,
    val passwordRepository: AccountActions,
    val alarmRepository: AlarmSetupProducer,
    val settingsRepository: AppSessionJob,
    val alarmSettingRepository: AlarmSetupProducer,
    val themeRepository: ThemeModeSource,
    val logoutRepository: ThemeModeSource,
    val appUpdateRepository: ChatMediaWorker,
    val notificationSettingRepository: ChatMediaWorker,
    val memberInfoRepository: AccountActions,
    val verifyPhoneRepository: AccountActions
) : ViewModel() {

    /**
     * Starts with an empty section list and NoneSection.NONE, and shows these values until
     * loadSettings replaces the version, sections, theme label and URL.
     */
    private val _uiState = mutableStateOf(
        SettingUiState(false, "5.6.0", emptyList(), NoneSection.NONE, "시스템 모드", "", false)
    )
    val uiState: State<SettingUiState> = _uiState

    /**
     * This class never assigns a new value itself, so these defaults stay until something writes
     * through alarmSettingFlow.
     */
    private val _alarmSettingUiState = mutableStateOf(
        AlarmSettingUiState(false, true, true, true, true, "min_1", "device", true, true, true)
    )
    val alarmSettingUiState: State<AlarmSettingUiState> = _alarmSettingUiState

    private val _estimateAlarmUiState = mutableStateOf(
        AlarmDetailSettingUiState(false, false, false, emptyList(), EstimateAlarmSetting("alarm_period_setting"))
    )
    val estimateAlarmUiState: State<AlarmDetailSettingUiState> = _estimateAlarmUiState

    private val _withdrawMemberUiState = mutableStateOf(WithdrawMemberUiState(false, false, false))
    val withdrawMemberUiState: State<WithdrawMemberUiState> = _withdrawMemberUiState

    private val _changePasswordUiState = mutableStateOf(ChangePasswordUiState(false, false, ""))
    val changePasswordUiState: State<ChangePasswordUiState> = _changePasswordUiState

    private val _smsMessageUiState = mutableStateOf(SmsMessageUiState(false, "", false, ""))
    val smsMessageUiState: State<SmsMessageUiState> = _smsMessageUiState

    init {
        viewModelScope.launch {
            loadSettings()
        }
    }

    // Fills the settings screen with its sections, the app version, the stored theme and the "url" argument.
    suspend fun loadSettings() {
        // The snapshot is taken before the suspending safeCall, so any change made to _uiState
        // while that call runs is overwritten by the copy below.
        val state = _uiState.value
        // A fresh list of eight sections in a fixed order is built on each call, so a repeated
        // load replaces the sections rather than appending to them.
        val sections = arrayListOf<SettingsSection>(
            NotificationSection.NOTIFICATION,
            ThemeSection.THEME,
            ChangePasswordSection.CHANGE_PASSWORD,
            MessageSection.MESSAGE,
            TermsSection.TERMS_OF_SERVICE,
            PrivacyPolicySection.PRIVACY_POLICY,
            VersionSection.VERSION_INFO,
            LogoutSection.LOGOUT
        )
        val version = AppConfig.versionName
        val result = logoutRepository.safeCall(Unit)
        // If the call fails, the theme shown falls back to SystemMode's label.
        val themeName = (result.getOrDefault(SystemMode.SYSTEM) as ThemeMode).label
        // Reads the "url" argument from the saved state, and an absent value becomes an empty
        // string.
        val url: String? = savedStateHandle["url"]
        _uiState.value = state.copy(
            latestVersion = version,
            settings = sections,
            themeMode = themeName,
            termsAndPrivacyUrl = url ?: ""
        )
    }

    /**
     * The result of safeCall is dropped and _uiState is not touched, so the theme label shown
     * changes only when loadSettings runs again.
     */
    fun setTheme(themeName: String) {
        viewModelScope.launch {
            themeRepository.safeCall(themeName)
        }
    }

    /**
     * When the new password is empty the callback is not invoked at all; otherwise a missing
     * confirmation is reported before a mismatch. For example, ("abc", "") fails with the re-enter
     * message, ("abc", "abd") fails with the mismatch message, and ("abc", "abc") passes with an
     * empty message.
     */
    fun validateCheckNewPassword(newPassword: String, checkNewPassword: String, callback: (Boolean, String) -> Unit) {
        if (newPassword.isEmpty()) return
        when {
            checkNewPassword.isEmpty() -> {
                callback(false, "비밀번호를 다시 입력해주세요.")
            }
            newPassword != checkNewPassword -> {
                callback(false, "비밀번호가 일치하지 않습니다.")
            }
            else -> callback(true, "")
        }
    }

    /**
     * Always invokes the callback exactly once: true with an empty message for non-empty input,
     * otherwise false with a prompt.
     */
    fun validateCurrentPassword(currentPassword: String, callback: (Boolean, String) -> Unit) {
        callback(currentPassword.isNotEmpty(), if (currentPassword.isEmpty()) "현재 비밀번호를 입력해주세요." else "")
    }

    /**
     * Checks run in order and only the first failure is reported; the length in UTF-16 chars must
     * be 10 to 16 inclusive. For example, "abcdefghij" passes the length check but has no digit,
     * "abcdefghi1" has no special character, and "abcdefghi1!" passes.
     */
    fun validateNewPassword(newPassword: String, callback: (Boolean, String) -> Unit) {
        when {
            newPassword.isEmpty() -> {
                callback(false, "사용하실 비밀번호를 입력해주세요.")
            }
            newPassword.length < 10 || newPassword.length > 16 -> {
                callback(false, "비밀번호는 10자~16자로 입력해주세요.")
            }
            // find() looks for one match anywhere, so a single digit and a single ASCII letter are
            // enough; letters outside a-z and A-Z do not count.
            !Pattern.compile("[0-9]").matcher(newPassword).find() || !Pattern.compile("[a-zA-Z]").matcher(newPassword).find() -> {
                callback(false, "비밀번호에 영문과 숫자를 포함해주세요.")
            }
            // Only these eight characters count as special, so '-' or '_' alone does not pass.
            !Pattern.compile("[!@#\$%^&*]").matcher(newPassword).find() -> {
                callback(false, "비밀번호에 특수문자를 포함해주세요.")
            }
            else -> callback(true, "")
        }
    }

    // The names the settings screens (app.settings2) use for the states and use cases above.
    val settingsFlow get() = _uiState
    /**
     * Each getter returns the mutable state object itself, so a write through it shows up in the
     * matching read-only State above.
     */
    val alarmSettingFlow get() = _alarmSettingUiState
    val estimateAlarmFlow get() = _estimateAlarmUiState
    val passwordFlow get() = _withdrawMemberUiState
    val pinFlow get() = _changePasswordUiState
    val themeFlow get() = _smsMessageUiState
    val passwordPolicy get() = passwordRepository
    val urlState get() = verifyPhoneRepository
    val versionState get() = memberInfoRepository
    val passwordCheckState get() = alarmRepository
    val alarmState get() = alarmSettingRepository
    val appLockState get() = themeRepository
    val logoutState get() = appUpdateRepository
    val themeState get() = notificationSettingRepository

    // Reloads everything the settings screens show: sections, alarm flags, estimate alarm choices
    // and the SMS message.
    suspend fun refreshSettings() = LoadAlarmSettingsJob(this).run()
}

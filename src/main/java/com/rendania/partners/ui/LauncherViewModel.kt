package com.rendania.partners.ui

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.launcher.init.LoginEvent
import app.launcher.init.NoOpEvent
import app.launcher.init.UiEvent
import app.launcher.init.launcherInit
import app.chat.media.AppSessionJob
import app.chat.media.LauncherTask
import app.chat.media.RepositoryProducer
import com.rendania.partners.data.EmergencyNotice
import com.rendania.partners.data.authentication.AlarmSetting
import com.rendania.partners.data.authentication.App
import com.rendania.partners.data.serviceinfo.ServiceRes
import com.rendania.partners.model.Partner

/**
 * The injected use cases are reached through the typed members below them, which launcherInit
 * and EventDispatcher (kind 5) call.
 */
@HiltViewModel
class LauncherViewModel @Inject constructor(
    private val launcherTask: LauncherTask,
    private val sessionJob: AppSessionJob,
    private val pushTokenJob: AppSessionJob,
    private val repositoryTask: LauncherTask,
    private val launchChecker: AppSessionJob,
    private val repositoryProducer: RepositoryProducer,
    private val fetchDataTask: LauncherTask,
    private val registerTokenTask: LauncherTask,
    private val sessionCheckJob: AppSessionJob,
    private val cleanupJob: AppSessionJob,

    ) : ViewModel() {

    /**
     * The state starts as NoOpEvent; launcherInit, LauncherCallback and EventDispatcher send the
     * following steps into mutableUiState.
     */
    val mutableUiState = MutableStateFlow<UiEvent>(NoOpEvent)
    val uiState: StateFlow<UiEvent> = mutableUiState.asStateFlow()

    // 딥링크 URI — 런처 인텐트의 data로 설정됨
    var deepLinkUri: Uri? = null

    // 실패 결과는 null로 변환
    suspend fun resolveLaunchState(context: Context) = launchChecker.safeCall(context).getOrNull()

    fun loadInitialData(context: Context) {
        viewModelScope.launch {
            // launcherInit sends each step of the launch into mutableUiState.
            launcherInit(this@LauncherViewModel, context)
        }
    }

    suspend fun emergencyNoticeUseCase(unit: Unit) = launcherTask.safeCall(unit).map { it as EmergencyNotice }

    // True when a login is stored (login_yn is "Y").
    suspend fun guardUseCase(unit: Unit) = sessionJob.safeCall(unit).map { it as Boolean }

    // The stored push token, which partnerSaveUseCase registers.
    suspend fun partnerIdUseCase(unit: Unit) = pushTokenJob.safeCall(unit).map { it as String }

    suspend fun partnerSaveUseCase(token: String) = repositoryTask.safeCall(token)

    suspend fun serviceUseCase(unit: Unit) = fetchDataTask.safeCall(unit).map { it as ServiceRes? }

    suspend fun partnerUseCase(unit: Unit) = registerTokenTask.safeCall(unit).map { it as Partner? }

    // Authenticates a Device; EventDispatcher kind 5 collects the result.
    val deviceFlows: RepositoryProducer get() = repositoryProducer

    suspend fun updateAlarmSetting(alarmSetting: AlarmSetting) = sessionCheckJob.safeCall(alarmSetting)

    // True when the app version from the server is newer than 5.6.0.
    suspend fun checkAppVersion(app: App) = cleanupJob.safeCall(app)

    /**
     * After a failed authentication (shown by EventDispatcher kind 4) the launch goes on to the
     * login screen.
     */
    fun handleLaunchFailure(context: Context) {
        mutableUiState.tryEmit(LoginEvent(deepLinkUri))
    }

}

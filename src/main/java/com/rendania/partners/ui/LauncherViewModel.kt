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
import launcher.All
import app.chat.media.AppSessionJob
import app.chat.media.LauncherTask
import app.chat.media.RepositoryProducer

/**
 * Of the injected dependencies, only launchChecker is called in this class.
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
     * The state starts as All and nothing in this class changes it.
     */
    private val _uiState = MutableStateFlow<LauncherState>(All)
    val uiState: StateFlow<LauncherState> = _uiState.asStateFlow()

    // 딥링크 URI — 런처 인텐트의 data로 설정됨
    var deepLinkUri: Uri? = null

    // 실패 결과는 null로 변환
    suspend fun resolveLaunchState(context: Context) = launchChecker.check(context).getOrNull()

    fun loadInitialData(context: Context) {
        viewModelScope.launch {
            // The resolved state is not stored, so uiState does not reflect it.
            resolveLaunchState(context)
        }
    }

}

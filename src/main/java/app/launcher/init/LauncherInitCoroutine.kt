/*
 * Runs the launcher start-up checks in order and stops at the first one that needs the user. A
 * shown emergency notice stops everything. A false or failed guard check emits a permission dialog
 * event and stops. Otherwise it stores the partner ID in the background, caches the service and
 * partner, then collects the resolved device flow.
 */
package app.launcher.init

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.flow.EventDispatcher
import app.util6.AppUtils
import com.rendania.partners.data.EmergencyNotice
import com.rendania.partners.db.PartnersDBApiHelper
import com.rendania.partners.ui.LauncherViewModel
import kotlinx.coroutines.launch

internal suspend fun launcherInit(viewModel: LauncherViewModel, context: Context) {
    with(viewModel) {
        //앱 점검 확인
        emergencyNoticeUseCase(Unit).getOrDefault(EmergencyNotice()).apply {
            if (isShow) {
                viewModel.mutableUiState.tryEmit(NoticeEvent(this))
                return
            }
        }

        guardUseCase(Unit).getOrDefault(false).apply {
            if (!this) {
                // Example: with permission_guide unset, the default Y gives DialogEvent(true);
                // once it is N, the event carries false.
                viewModel.mutableUiState.tryEmit(DialogEvent(!(PartnersDBApiHelper.getProperties("permission_guide", "Y") == "N")))
                return
            }
        }

        //파트너 ID 조회
        viewModelScope.launch {
            // This runs in its own coroutine so the save does not hold up the service and partner
            // lookups below.
            partnerIdUseCase(Unit).onSuccess {
                partnerSaveUseCase(it)
            }
        }

        //서비스 정보 조회
        serviceUseCase(Unit).onSuccess {
            AppUtils.currentService = it
            // A null service or null flag is stored as 0.
            PartnersDBApiHelper.setProperties("channeltalk_use", (it?.useChannelTalk ?: 0).toString())
        }

        //파트너 정보 조회
        partnerUseCase(Unit).onSuccess {
            AppUtils.currentPartner = it
            PartnersDBApiHelper.setProperties("partner_id", it?.id.toString())
        }

        // When resolveLaunchState gives null, nothing is collected and no further event comes from
        // here.
        resolveLaunchState(context)?.let { device ->
            deviceFlows.flow(device).collect(EventDispatcher(5, viewModel))
        }
    }
}

package app.di

import app.chat.media.LauncherTask
import app.util6.AppUtils
import com.rendania.partners.data.serviceinfo.ServiceRes
import com.rendania.partners.model.Partner

class ServiceInfoLoader(
    val serviceFetcher: LauncherTask<Unit, ServiceRes>,
    val partnerFethcer: LauncherTask<Unit, Partner>,
) {
    suspend fun loadServiceAndPartner() {
        serviceFetcher.safeCall(Unit).onSuccess { AppUtils.currentService = it }
        partnerFethcer.safeCall(Unit).onSuccess { AppUtils.currentPartner = it }
    }
}

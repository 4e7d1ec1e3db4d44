/*
 * Fetches the current service and then the partner in sequence. Each value is stored in AppUtils
 * only on success, so a failed call leaves the previous value.
 */
package app.di

import app.chat.media.LauncherTask
import app.util6.AppUtils
import com.rendania.partners.data.serviceinfo.ServiceRes
import com.rendania.partners.model.Partner

class ServiceInfoLoader(
    val serviceFetcher: LauncherTask,
    val partnerFethcer: LauncherTask,
) {
    suspend fun loadServiceAndPartner() {
        serviceFetcher.safeCall(Unit).onSuccess { AppUtils.currentService = it as ServiceRes? }
        partnerFethcer.safeCall(Unit).onSuccess { AppUtils.currentPartner = it as Partner? }
    }
}

package com.rendania.partners.data

import Fd.S_2
import com.rendania.partners.data.authentication.Authentication
import com.rendania.partners.data.serviceinfo.ServiceRes
import com.rendania.partners.model.Partner

/**
 * Pure pass-through: every call goes to launcherDataSource unchanged, with its result and any
 * exception.
 */
class LauncherRepositoryImpl(private val launcherDataSource: LauncherDataSource) : LauncherRepository {

    override suspend fun getServiceRes(): S_2<ServiceRes> = launcherDataSource.getServiceRes()

    /**
     * All five arguments are Strings, so swapping their order still compiles; keep it matching the
     * data source signature.
     */
    override suspend fun authenticate(zid: String, zidKey: String, userId: String, id: String, password: String) : S_2<Authentication> {
        return launcherDataSource.authenticate(zid, zidKey, userId, id, password)
    }

    override suspend fun setPushToken(token: String) {
        launcherDataSource.setPushToken(token)
    }

    override suspend fun getEmergencyNotice(): S_2<EmergencyNotice> {
        return launcherDataSource.getEmergencyNotice()
    }

    override suspend fun getPartner(): S_2<Partner> {
        return launcherDataSource.getPartner()
    }

}

package com.rendania.partners.data;

import Dc.d_2;

import Fd.S_2;

import com.rendania.partners.data.authentication.Authentication;
import com.rendania.partners.data.serviceinfo.ServiceRes;
import com.rendania.partners.model.Partner;

import yc.l_2;

public interface LauncherRepository {
    Object getServiceRes(d_2<? super S_2<ServiceRes>> callback);
    Object setPushToken(String deviceToken,d_2<? super l_2> callback);
    /**
     * This matches LauncherDataSource.authenticate exactly, so the same five-String order must be
     * kept.
     */
    Object authenticate(String userId, String userName, String password,String language,String appVersion,d_2<? super S_2<Authentication>> callback);
    Object getPartner(d_2<? super S_2<Partner>> callback);
    Object getEmergencyNotice(d_2<? super S_2<EmergencyNotice>> callback);
}

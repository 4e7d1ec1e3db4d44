/*
 * Lists the startup calls as suspend functions: service info, push token, authentication, partner
 * profile and emergency notice. All of them except setPushToken deliver a Retrofit Response.
 */
package com.rendania.partners.data;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import com.rendania.partners.data.authentication.Authentication;
import com.rendania.partners.data.serviceinfo.ServiceRes;
import com.rendania.partners.model.Partner;

import kotlin.Unit;

public interface LauncherDataSource {
    Object getServiceRes(Continuation<? super Response<ServiceRes>> callback);
    /**
     * Unlike the other calls here, the result is Unit itself with no Response wrapper, so the
     * caller gets no Response to inspect.
     */
    Object setPushToken(String deviceToken,Continuation<? super Unit> callback);
    Object authenticate(String userId, String userName, String password,String language,String appVersion,Continuation<? super Response<Authentication>> callback);
    Object getPartner(Continuation<? super Response<Partner>> callback);
    Object getEmergencyNotice(Continuation<? super Response<EmergencyNotice>> callback);
}

/*
 * Describes an authorized, retryable HTTPS request that registers a device's push token for a
 * user. The constructor fixes the URL up front from an endpoint template chosen by the
 * notification-permission flag, and records the inverse of that flag as notPublic. buildPayload
 * later turns the token, flags and device info into a JSON request body. The other methods return
 * fixed answers, so only the URL, body and user id vary between instances.
 */
package app.push;

import api.PushRegistration;

import body.Payload;

import cache.CachePolicy;

import app.estimate.ui2.EmptyHeaders;

import com.bumptech.glide.d_2;

import app.push2.PushDeviceInfo;

import endpoint.ApiEndpoint;

import errors.ExhaustiveWhenError;

import app.ui.support.UiHelpers;

import java.util.Arrays;
import java.util.Map;

import json.JsonObject;

import provider.PushProvider;

public final class DeviceRegistrationRequest implements PushRegistration {

    public final boolean alwaysPush;
    public final PushDeviceInfo deviceInfo;
    public final boolean isUnique;
    public final String token;
    public final PushProvider provider;
    public final String url;
    public final String userId;
    public final boolean notPublic;

    public DeviceRegistrationRequest(PushProvider provider, String token, boolean isUnique, boolean alwaysPush, PushDeviceInfo deviceInfo, boolean hasNotificationsPermission, String userId) {
        this.provider = provider;
        this.token = token;
        this.isUnique = isUnique;
        this.alwaysPush = alwaysPush;
        this.deviceInfo = deviceInfo;
        this.userId = userId;
        // The template gets two arguments: the user id passed through d_2.Q, or null when there is
        // no user id, and the provider's value string. Arrays.copyOf with length 2 keeps the same
        // two entries. A null provider fails here with NullPointerException.
        this.url = String.format(ApiEndpoint.USERS_USERID_PUSH_REGISTER.url(hasNotificationsPermission), Arrays.copyOf(new Object[]{userId != null ? d_2.Q(userId) : null, provider.getValue()}, 2));
        // true exactly when notifications permission is absent; isNotPublic reports this value.
        this.notPublic = !hasNotificationsPermission;
    }

    @Override
    public boolean isSilent() {
        return false;
    }

    @Override
    public Payload buildPayload() {
        JsonObject jsonObject = new JsonObject();
        PushProvider pushProvider = this.provider;
        // GCM and both APNS providers share the gcm_reg_token key, and HMS uses
        // huawei_device_token; for example, an HMS token "abc" is sent as huawei_device_token =
        // "abc".
        String tokenKey = pushProvider == PushProvider.GCM || pushProvider == PushProvider.APNS || pushProvider == PushProvider.APNS_VOIP ? "gcm_reg_token" : pushProvider == PushProvider.HMS ? "huawei_device_token" : null;
        // Any other provider leaves the key null and aborts body building with
        // ExhaustiveWhenError.
        if (tokenKey == null) {
            throw new ExhaustiveWhenError(22);
        }
        jsonObject.putString(tokenKey, this.token);
        jsonObject.putBoolean("is_unique", this.isUnique);
        jsonObject.putBoolean("always_push", this.alwaysPush);
        // Sent as true on every request, whatever permission flag the constructor received.
        jsonObject.putBoolean("system_push_enabled", Boolean.TRUE);
        PushDeviceInfo pushDeviceInfo = this.deviceInfo;
        // deviceInfo must be non-null here; its manufacturer and OS version go out as
        // device_manufacturer and device_os.
        jsonObject.putString("device_manufacturer", pushDeviceInfo.getManufacturer());
        jsonObject.putString("device_os", pushDeviceInfo.getOsVersion());
        return UiHelpers.toRequestBody(jsonObject);
    }

    @Override
    public CachePolicy getCachePolicy() {
        return CachePolicy.DEFAULT;
    }

    @Override
    public Map getHeaders() {
        return EmptyHeaders.INSTANCE;
    }

    @Override
    public String getPostBody() {
        return null;
    }

    @Override
    public boolean isNotPublic() {
        return this.notPublic;
    }

    @Override
    public String getUserId() {
        return this.userId;
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public boolean shouldRetry() {
        return true;
    }

    @Override
    public boolean isAuthorized() {
        return true;
    }

    @Override
    public boolean isJsonBody() {
        return true;
    }

    @Override
    public boolean requiresHttps() {
        return true;
    }
}

/*
 * Describes an authorized, retryable and resumable HTTPS request that updates a user's push token
 * registration, with the request data carried in the URL. The constructor formats the public
 * update endpoint with the user id, the token type and the token. It keeps only the resulting URL,
 * the device info and the user id, and the PushData itself is not retained. The remaining methods
 * return fixed values.
 */
package app.push;

import api.PushUpdateRequest;

import cache.CachePolicy;

import app.estimate.ui2.EmptyHeaders;

import com.bumptech.glide.d_2;

import app.push2.PushData;
import app.push2.PushDeviceInfo;

import endpoint.ApiEndpoint;

import java.util.Arrays;
import java.util.Map;

public final class DeviceUpdateRequest implements PushUpdateRequest {

    public final PushDeviceInfo deviceInfo;
    public final String url;
    public final String userId;

    public DeviceUpdateRequest(PushData pushData, PushDeviceInfo deviceInfo, String userId) {
        this.deviceInfo = deviceInfo;
        this.userId = userId;
        // Three format arguments, in order: the user id through d_2.Q (or null with no user id),
        // the token type as is, and the token through d_2.Q. pushData must be non-null.
        this.url = String.format(ApiEndpoint.USERS_USERID_PUSH_UPDATE.publicUrl(), Arrays.copyOf(new Object[]{userId != null ? d_2.Q(userId) : null, pushData.getTokenType(), d_2.Q(pushData.getToken())}, 3));
    }

    @Override
    public boolean isSilent() {
        return false;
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
    public boolean isResumable() {
        return true;
    }

    @Override
    public boolean requiresHttps() {
        return true;
    }
}

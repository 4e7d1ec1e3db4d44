package app.http;

import android.content.Context;

/**
 * Base of the partner/api request classes. Base URL, common headers, request log and the
 * network-error toast are AppHttpSender's; this is the name the request classes extend.
 */
public abstract class ApiHttpSender extends AppHttpSender {
    public ApiHttpSender(Context context) {
        super(context);
    }
}

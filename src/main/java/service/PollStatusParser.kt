package service

import com.rendania.partners.fcm.PushReceiver
import kr.co.rendania.zdhttp.http.HttpResponse
import kr.co.rendania.zdhttp.http.INTERFACE
import kr.co.rendania.zdhttp.http.TYPEDEF

/**
 * Listener of the call-summary request that PushReceiver sends for a push without a body: once the estimate is
 * answered, the receiver stores and shows the push it holds. An estimate no longer assigned (410) or a failed call
 * shows nothing. The body built from the estimate (buildPushMessage in util/UiHelpers.kt) is not set: that merged
 * class is out of the build, so the notification takes the default body.
 */
class PollStatusParser(val receiver: PushReceiver) : INTERFACE.HttpListener {

    override fun onResponse(requestId: Int, error: TYPEDEF.E_HTTP_ERROR, response: HttpResponse) {
        if (response.HTTP_OK()) receiver.handleMemberPush()
    }

    override fun onProgress(requestId: Int, current: Int, total: Int) {
    }
}

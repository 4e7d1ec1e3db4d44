package service

import app.rendania.util.UiHelpers
import com.rendania.partners.fcm.PushReceiver
import com.rendania.partners.http.json.JSEstimateV3
import kr.co.rendania.zdhttp.json.Gson_
import kr.co.rendania.zdhttp.http.HttpResponse
import kr.co.rendania.zdhttp.http.INTERFACE
import kr.co.rendania.zdhttp.http.TYPEDEF

/**
 * Listener of the call-summary request that PushReceiver sends for a push without a body: once the estimate is
 * answered, the push it holds gets the body built from the estimate for its type (none for a type without one: the
 * default body), and the receiver stores and shows it. An estimate no longer assigned (410) or a failed call shows
 * nothing.
 */
class PollStatusParser(val receiver: PushReceiver) : INTERFACE.HttpListener {

    override fun onResponse(requestId: Int, error: TYPEDEF.E_HTTP_ERROR, response: HttpResponse) {
        if (!response.HTTP_OK()) return
        val estimate = Gson_.json2Object(response.contents, JSEstimateV3::class.java)
        UiHelpers.buildPushMessage(receiver, receiver.pendingPush!!, estimate)?.let { receiver.pendingPush!!.body = it }
        receiver.handleMemberPush()
    }

    override fun onProgress(requestId: Int, current: Int, total: Int) {
    }
}

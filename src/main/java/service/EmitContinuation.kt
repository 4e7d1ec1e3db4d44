package service

import com.rendania.partners.fcm.PushReceiver
import kr.co.rendania.zdhttp.http.HttpResponse
import kr.co.rendania.zdhttp.http.INTERFACE
import kr.co.rendania.zdhttp.http.TYPEDEF

/**
 * Listener of the usage-statistics request that PushReceiver sends for an M100 push without a body.
 * It keeps the receiver for the response; the response is not handled yet.
 */
class EmitContinuation<T>(val receiver: PushReceiver) : INTERFACE.HttpListener {

    override fun onResponse(requestId: Int, error: TYPEDEF.E_HTTP_ERROR, response: HttpResponse) {
    }

    override fun onProgress(requestId: Int, current: Int, total: Int) {
    }
}

/*
 * Base HTTP sender that builds the server URL from stored properties, attaches shared headers,
 * sends each request as POST or GET and records a Firebase Performance HttpMetric, which is
 * stopped when the response arrives. onHttpRequest must run before onHttpResponse for the same
 * request, because the response handler reads the metric stored in requestLog. Both getBaseUrl and
 * onHttpVerifiedHostAddress choose the host from the admin_yn and admin_url properties by the same
 * rule, so the two agree.
 */
package app.http

import android.content.Context
import android.support.v4.media.session.a_2
import android.text.TextUtils
import com.google.firebase.FirebaseApp
import com.rendania.partners.R
import com.rendania.partners.db.PartnersDBApiHelper
import kr.co.rendania.zd_android_utils.Archive
import kr.co.rendania.zdhttp.http.HttpResponse
import kr.co.rendania.zdhttp.http.HttpSender
import kr.co.rendania.zdhttp.http.Http_
import kr.co.rendania.zdhttp.http.INTERFACE
import kr.co.rendania.zdhttp.http.TYPEDEF
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.HttpMetric
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.util.Timer
import util.HashHelper

/**
 * Provides common HTTP communication helpers: base URL, shared headers and request logging.
 */
abstract class AppHttpSender(context: Context?) : HttpSender(context) {
    /**
     * Sets both the scheme and the explicit port in getBaseUrl: true gives https with 443, false
     * gives http with 80.
     */
    var useHttps = true
    var listener: INTERFACE.HttpListener? = null
    var requestLog: HttpMetric? = null

    init {
        this.context = context
    }

    fun getApiPathPrefix(): String {
        return context.getString(R.string.api_path_prefix)
    }

    fun getBaseUrl(): String {
        // The stored admin_url is used only when admin_yn is exactly "Y" and the URL is non-empty;
        // otherwise the fixed default host is used.
        var host = PartnersDBApiHelper.getProperties("admin_url", "")
        if (PartnersDBApiHelper.getProperties("admin_yn", "") != "Y" || TextUtils.isEmpty(
                host
            )
        ) {
            host = "www.partners-host.example"
        }
        val protocol = if (useHttps) "https://" else "http://"
        val port = if (useHttps) ":443" else ":80"
        return HashHelper.concat(protocol, host, port)
    }

    fun addCommonHeaders(http: Http_) {
        http.putHeader("Accept-Encoding", "gzip")
        http.putHeader("App-Version", Archive.getVersion(context))
        http.putHeader("ZID", PartnersDBApiHelper.getProperties("zid", ""))
        http.putHeader("ZID-KEY", PartnersDBApiHelper.getProperties("zid_key", ""))
        // MEMBER-NO is sent only when a member number is stored, while ZID and ZID-KEY are always
        // sent, even when empty.
        val memberNo = PartnersDBApiHelper.getProperties("member_no", "")
        if (!TextUtils.isEmpty(memberNo)) {
            http.putHeader("MEMBER-NO", memberNo)
        }
    }

    override fun onHttpRequest(http: Http_): TYPEDEF.E_HTTP_ERROR? {
        val result: TYPEDEF.E_HTTP_ERROR?
        if (http.param.method.equals("post", ignoreCase = true)) {
            result = http.post()
        } else {
            result = http.get()
        }
        FirebaseApp.getInstance().get(FirebasePerformance::class.java)
        val currentRequestLog = HttpMetric(
            http.httpPath,
            http.param.method,
            TransportManager.getInstance(),
            Timer()
        )
        requestLog = currentRequestLog
        currentRequestLog.start()
        return result
    }

    override fun onHttpResponse(requestId: Int, error: TYPEDEF.E_HTTP_ERROR?, response: HttpResponse) {
        // A response code of 0 triggers the combined check-network and http-failed message.
        if (response.code == 0) {
            a_2.i0(
                context, 0,
                context.getString(R.string.check_network_error) + " " + context.getString(R.string.http_failed)
            )
        }
        // The payload size is 0 when contents is null, otherwise its character length.
        requestLog!!.setResponsePayloadSize((if (response.contents == null) 0 else response.contents.length).toLong())
        requestLog!!.setHttpResponseCode(response.code)
        requestLog?.stop()
        super.onHttpResponse(requestId, error, response)
    }

    final override fun onHttpVerifiedHostAddress(): String? {
        var host = PartnersDBApiHelper.getProperties("admin_url", "")
        if (PartnersDBApiHelper.getProperties("admin_yn", "") != "Y" || TextUtils.isEmpty(
                host
            )
        ) {
            host = "www.partners-host.example"
        }
        return host
    }

    @Synchronized
    final override fun request(requestId: Int, listener: INTERFACE.HttpListener?): Int {
        // The field keeps the first non-null listener passed; later calls still hand their own
        // listener to super.request.
        if (this.listener == null) {
            this.listener = listener
        }
        return super.request(requestId, listener)
    }
}

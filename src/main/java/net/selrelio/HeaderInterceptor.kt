/*
 * Adds client identification headers to every request passing through the OkHttp chain, then hands
 * the request on.
 */
package net.selrelio

import com.rendania.partners.db.PartnersDBApiHelper
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        //os type
        requestBuilder.addHeader("os-type", "android")
        //app version name
        requestBuilder.addHeader("App-Version", "5.6.0")
        // The three identity values are read from PartnersDBApiHelper on each request, so stored
        // changes apply to the next call. addHeader appends a value rather than replacing an
        // existing one.
        requestBuilder.addHeader("ZID", PartnersDBApiHelper.getProperties("zid", ""))
        requestBuilder.addHeader("ZID-KEY", PartnersDBApiHelper.getProperties("zid_key", ""))
        requestBuilder.addHeader("MEMBER-NO", PartnersDBApiHelper.getProperties("member_no", ""))
        return chain.proceed(requestBuilder.build())
    }
}

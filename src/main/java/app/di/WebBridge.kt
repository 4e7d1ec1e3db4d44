/*
 * Methods exposed to page JavaScript. sendNative parses a JSON message into HybridApi and,
 * depending on requestType, either closes the web view or opens the given URL in a browser.
 */
package app.di

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.support.v4.media.session.a_2
import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.rendania.partners.data.HybridApi

internal class WebBridge(
    val context: Context,
    val onFinish: () -> Unit,
) {

    @JavascriptInterface
    fun printToast(data:String){
        a_2.i0(context, 1, "[RECV]DATA: $data")
    }

    @JavascriptInterface
    fun sendNative(data: String?): Unit? {
        if(data==null){
            return null
        }
        try{
            val hybridApi = Gson().fromJson<HybridApi>(data, HybridApi::class.java)
            when(hybridApi.requestType){
                "webview_finish" -> onFinish()
                "browser_link" -> context.startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse(hybridApi.url)))
            }
        }
        catch(e:Exception){
            // Parse failures and failed activity launches are only logged.
            e.printStackTrace()
        }
        return Unit
    }
}

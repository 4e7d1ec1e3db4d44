/*
 * Fetches an image URL through HttpURLConnection and decodes the stream with BitmapFactory; any
 * exception, including a malformed URL, yields null after its stack trace is printed.
 */
package app.chat

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import java.net.HttpURLConnection
import java.net.URL

internal fun loadBitmap(urlStr: String): Bitmap? {
    return try {
        val url = URL(urlStr)
        (url.openConnection() as HttpURLConnection).run {
            doInput = true
            connect()
            BitmapFactory.decodeStream(inputStream)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/*
 * Turns an incoming value into a callback call, with the behaviour fixed by which constructor was
 * used: putting context first gives kind 0, putting callback first gives kind 1. Kind 0 decodes an
 * image Uri, saves it to a new photo file and hands the callback a Content with that path. The
 * other kind forwards a setting name and logs an analytics event for it.
 */
package app.photo

import android.content.Context
import android.net.Uri
import analytics.AnalyticsLogger
import app.util2.AppUtils
import com.rendania.partners.data.Content
import java.io.File

class ImageUriHandler private constructor(
    private val kind: Int,
    private val callback: Function1<*, *>,
    private val context: Context
) : (Any?) -> Unit {

    constructor(callback: Function1<*, *>, context: Context) : this(1, callback, context)

    constructor(context: Context, callback: Function1<*, *>) : this(0, callback, context)

    override fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val receiver = callback as (Any?) -> Any?
        when (kind) {
            // A null Uri is ignored. A missing photo file, or any exception while loading or
            // saving, leaves fileName null, so the callback is not called.
            0 -> {
                val uri = value as Uri?
                if (uri != null) {
                    var fileName: File? = null
                    try {
                        val file = AppUtils.createPhotoFile(AppUtils.getBaseDir())
                        if (file != null) {
                            val bitmap = AppUtils.loadBitmapFromUri(context.contentResolver, uri)
                            fileName = AppUtils.saveBitmapToFile(bitmap, file.path)
                        }
                    } catch (e: Exception) {
                        // a failed conversion leaves no file to report
                    }

                    fileName?.let { file ->
                        receiver(
                            Content(
                                "00",
                                path = file.path
                            )
                        )
                    }
                }
            }

            else -> {
                // A value that is not a String throws ClassCastException here. The receiver runs
                // before the event is logged, so if it throws, no event is recorded.
                val setting = value as String
                receiver(setting)
                // Only the exact name alarm_period_setting logs the cycle event; every other
                // string logs the type event.
                if (setting == "alarm_period_setting") {
                    AnalyticsLogger.logEvent(context, "notification_set_on_cycle")
                } else {
                    AnalyticsLogger.logEvent(context, "notification_set_on_type")
                }
            }
        }
    }
}

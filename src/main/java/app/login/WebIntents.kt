package app.login

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** A "tel:" link of the sign-up page (hyphens already removed) opens the dialer with the number. */
fun invokeTelIntent(url: String, context: Context) {
    try {
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url)))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * An "intent://" link of the sign-up page starts the app it names, limited to activities that
 * accept browsable intents; when no app handles it, the store page of its package opens instead.
 */
fun invokeExternalIntent(url: String, context: Context) {
    try {
        val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.component = null
        intent.selector = null
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            val packageName = intent.`package`
            if (!packageName.isNullOrEmpty()) {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

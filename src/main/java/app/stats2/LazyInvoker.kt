/*
 * When invoked, kind 0, 1 or 2 builds a pending, local or notification stat store for the context
 * and uri. Any other kind parses uri as an intent URI, passes its package to DateUtils.process and
 * returns Unit.
 */
package app.stats2

import android.content.Context
import android.content.Intent
import app.chat.DateUtils
import app.stats.store.LocalStatStore
import app.stats.store.NotificationStatStore
import app.stats.store.PendingStatStore

class LazyInvoker(
	val context: Context,
	val uri: String,
	val kind: Int
): Function0<Any?> {
	override fun invoke(): Any? {
		when(kind){
			0 -> return PendingStatStore(context, uri)
			1 -> return LocalStatStore(context, uri)
			2 -> return NotificationStatStore(context, uri)
			else -> {
				val intent = Intent.parseUri(uri, Intent.URI_INTENT_SCHEME)
				val packageName = intent.`package` ?: ""
				DateUtils.process(context, packageName)
				return Unit
			}
		}
	}
}

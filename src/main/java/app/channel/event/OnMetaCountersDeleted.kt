package app.channel.event

import app.util2.AppUtils

/**
 * An event indicating that meta counters have been removed.
 */
data class OnMetaCountersDeleted(val keys: List<String>) : AppUtils()

package app.channel.event

import app.util2.AppUtils

/**
 * An event indicating that meta counters have been updated.
 */
data class OnMetaCountersUpdated(val metaCounterMap: Map<String, Int>) : AppUtils()

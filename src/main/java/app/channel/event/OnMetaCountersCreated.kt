package app.channel.event

import app.util2.AppUtils

/**
 * An event indicating that meta counters have been created.
 */
data class OnMetaCountersCreated(val metaCounterMap: Map<String, Int>) : AppUtils()

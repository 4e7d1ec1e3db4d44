package app.channel.event

import app.util2.AppUtils

/**
 * An event indicating that meta data has been updated.
 */
data class OnMetaDataUpdated(val metaDataMap: Map<String, String>) : AppUtils()

package app.channel.event

import app.util2.AppUtils

/**
 * An event indicating that meta data has been created.
 */
data class OnMetaDataCreated(val metaDataMap: Map<String, String>) : AppUtils()

package app.channel.event

import app.util2.AppUtils

/**
 * An event indicating that meta data has been removed.
 */
data class OnMetaDataDeleted(val keys: List<String>) : AppUtils()

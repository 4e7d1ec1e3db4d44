package util

import java.io.File

/** Small file helpers of the app. Only the members the app calls are here. */
object MiscUtils {

    /** The name a file gets in the cache directory: the last part of its path. */
    fun cacheNameOf(filePath: String): String = File(filePath).name
}

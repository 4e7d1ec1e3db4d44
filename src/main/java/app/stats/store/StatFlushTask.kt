/*
 * Runs one of two passes over the cache manager's reporters in the background, chosen by mode.
 */
package app.stats.store

import java.util.concurrent.Callable

internal class StatFlushTask(private val cacheManager: CacheManager, private val mode: Int) : Callable<Unit> {

    override fun call() {
        // Mode 0 flushes each reporter's delegate whatever the cache state is. Any other mode
        // updates the cache for each reporter, but only while the cache is ENABLED.
        when (mode) {
            0 -> {
                cacheManager.reporters.values.forEach {
                    it.delegate.flush()
                }
            }
            else -> {
                if (cacheManager.state == CacheState.ENABLED) {
                    val reporters = cacheManager.reporters
                    reporters.keys.forEach {
                        val cacheKey = cacheManager.cacheKeyFor(it)
                        reporters[it]?.let { reporter ->
                            cacheManager.updateCache(cacheKey, reporter, true, null)
                        }
                    }
                }
            }
        }

    }
}

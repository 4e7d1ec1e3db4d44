/*
 * Holds a channel key, an optional delegate and predicate, and an enabled flag. It creates a
 * single-threaded scheduler on a named thread factory at construction; started begins false.
 */
package app.stats2

import app.stats.store.ChannelKey
import app.stats.store.StatBase
import app.units.ExecutorScheduler
import app.units.NamedThreadFactory
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

class StatReporter(
	val statConfigType: ChannelKey,
	val delegate: ChannelType?,
	val predicate: Function1<StatBase, Boolean>?,
	val enabled: Boolean
) {
	val scheduler: ExecutorScheduler
	val started = AtomicBoolean(false)
	init {
		val e = Executors.newSingleThreadScheduledExecutor(NamedThreadFactory("sc-sw"))
		scheduler = ExecutorScheduler(e)
	}
}

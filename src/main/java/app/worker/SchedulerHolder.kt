/*
 * Holds one shared single-thread scheduled executor, whose threads come from
 * NamedThreadFactory("vc"), and a default timeout of five minutes, which is 300000 ms.
 */
package app.worker

import app.units.NamedThreadFactory
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

object SchedulerHolder {
    val SCHEDULER: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor(NamedThreadFactory("vc"))
    val DEFAULT_TIMEOUT: Long = TimeUnit.MINUTES.toMillis(5)
}

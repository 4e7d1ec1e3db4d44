package executor

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** An [ExecutorService] that runs its tasks on the [executor] it wraps. */
class AppExecutorService(val executor: ExecutorService) : ExecutorService by executor

/** A single-thread executor whose thread is named [name]. */
fun newSingleThreadExecutor(name: String): AppExecutorService =
    AppExecutorService(Executors.newSingleThreadExecutor { Thread(it, name) })

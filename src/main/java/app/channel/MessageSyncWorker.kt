/*
 * Runs the sync loop for one worker, taking MessageChangeLogsSyncTask items from the shared
 * SyncController queue one at a time.
 */
package app.channel

import app.estimate.util.SyncController
import app.util2.AppUtils
import logging.ChatLogger
import logging.LogCategory
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService

// Takes queued sync tasks and runs them while the executor and the context are active.
internal class MessageSyncWorker(val repository: SyncController, val workerId: Int, val executor: ExecutorService) : Callable<Unit> {

    override fun call() {
        ChatLogger.log(LogCategory.MESSAGE_SYNC, "running worker#$workerId.")
        // Both conditions are checked again only after a task finishes or fails. A worker blocked
        // in take() keeps waiting until a task arrives or the thread is interrupted.
        while(AppUtils.isExecutorActive(executor) && repository.context.isRunning.get()) {
            ChatLogger.log(LogCategory.MESSAGE_SYNC, "worker#$workerId waiting...")
            val queue = repository.queue
            var task: MessageChangeLogsSyncTask? = null

            try {
                task = queue.take()
                ChatLogger.log(LogCategory.MESSAGE_SYNC, "worker#$workerId take $task, remaining queueSize: ${queue.size}")
                task.execute()
                ChatLogger.log(LogCategory.MESSAGE_SYNC, "worker#$workerId run done for $task")

            } catch (e: Exception) {
                ChatLogger.log(LogCategory.MESSAGE_SYNC, "worker#$workerId interrupted $task")
            }
        }
        ChatLogger.log(LogCategory.MESSAGE_SYNC, "finished worker#$workerId")
    }
}

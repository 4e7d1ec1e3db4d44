/*
 * Each count it receives becomes one successful FileDownloadProgress; DownloadToMediaStore uses it
 * as the callback for Android Q and later.
 */
package app.chat.media

import kotlinx.coroutines.flow.FlowCollector

// Forwards download progress to the collector
class ProgressEmitter(private val collector: FlowCollector<Result<FileDownloadResult>>) : suspend (Int) -> Unit {
    override suspend operator fun invoke(count: Int) {
        collector.emit(Result.success(FileDownloadProgress(count)))
    }
}

package app.chat.media

/** What a chat file download reports: its progress while it runs, then Success with the saved file's path. */
sealed class FileDownloadResult

data class FileDownloadProgress(val progress: Int) : FileDownloadResult()

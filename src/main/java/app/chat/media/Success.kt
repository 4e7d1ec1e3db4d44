/*
 * The final download result, holding the saved file's path, emitted after the stream is fully
 * written.
 */
package app.chat.media

data class Success(val filePath: String) : FileDownloadResult()

package app.album

import com.rendania.partners.data.Content
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * The body AlbumFinishAction launches when the album is left without "완료": no picture is handed
 * back, so the copy files made for the picked contents (resizePath) are deleted.
 */
class SaveContentsJob(private val contents: List<*>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (content in contents) {
            val copyPath = (content as Content).resizePath
            if (copyPath.isNotEmpty()) {
                File(copyPath).delete()
            }
        }
    }
}

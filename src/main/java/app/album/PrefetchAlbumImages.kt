package app.album

import android.content.Context
import app.chat.media.GalleryImagesSource
import com.rendania.partners.ui.detail.contract.AlbumViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The body AlbumViewModel launches: loads the gallery images once and puts the list in ds; a
 * failure leaves ds as it was.
 */
class PrefetchAlbumImages(
    private val galleryImagesSource: GalleryImagesSource,
    private val context: Context,
    private val viewModel: AlbumViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        galleryImagesSource.asFlow(context).collect { result ->
            result.getOrNull()?.let { viewModel.ds.value = it }
        }
    }
}

/*
 * Exposes the gallery query as a SafeUseCase: each collection of the created flow runs a new
 * GalleryImagesFlow with the Context passed as parameters.
 */
package app.chat.media

import android.content.Context
import com.rendania.partners.data.Content
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GalleryImagesSource(coroutineContext: CoroutineDispatcher) : SafeUseCase<Context, List<Content>>(coroutineContext) {
    override fun createFlow(parameters: Context): Flow<Result<List<Content>>> = flow { GalleryImagesFlow(parameters).invoke(this) }
}

/*
 * Builds the album screen's Compose content as a plain function object. Content type 0 draws a
 * Scaffold with a top bar built from the selection counts and a body slot. Any other type wraps a
 * fresh type-0 instance in ScreenContent.
 */
package app.album

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.lambda.ScreenContentLambda
import theme.ScreenContent
import app.ui.callbacks.ScreenSlotLambda
import com.rendania.partners.ui.detail.contract.AlbumActivity

/**
 * Content type 0 draws the album screen; any other type wraps it in the app theme.
 */
class AlbumScreenContent(private val activity: AlbumActivity, val contentType: Int) :
    Function2<Composer?, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer?, changed: Int) {
        val content: @Composable () -> Unit = { when (contentType) {
            0 -> {
                // selectedCount is the size of photos; allCount is the size of ds.value, which
                // must be a List or the cast throws.
                val selectedCount = activity.albumViewModel.value.photos.size
                val allCount = (activity.albumViewModel.value.ds.value as List<*>).size
                val opts = activity.albumViewModel.value.photos
                // Back uses mode 0, so AlbumFinishAction's non-1 branch saves the selected photos
                // on Dispatchers.IO and finishes without setting a result.
                BackHandler(
                    enabled = true, onBack = AlbumFinishAction(
                        activity,
                        opts,
                        0
                    )
                )
                Scaffold(
                    topBar = ScreenContentLambda(selectedCount, allCount, activity, opts) as @Composable () -> Unit,
                    content = ScreenSlotLambda(9, activity) as @Composable (PaddingValues) -> Unit
                )
            }
            else -> {
                ScreenContent(content = AlbumScreenContent(activity, 0) as @Composable () -> Unit)
            }
        } }
        (content as (Composer?, Int) -> Unit).invoke(composer, 1)
    }
}

package app.album

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.lambda.ScreenContentLambda
import app.theme.AppTheme
import app.ui.callbacks.ScreenSlotLambda
import com.rendania.partners.ui.detail.contract.AlbumActivity

/**
 * Content type 0 draws the album screen; any other type wraps it in the app theme.
 */
class AlbumScreenContent(private val activity: AlbumActivity, val contentType: Int) :
    Function2<Composer?, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer?, changed: Int) {
        when (contentType) {
            0 -> {
                // Counts are read from the view model on every recomposition.
                val selectedCount = activity.albumViewModel.value.photos.size
                val allCount = activity.albumViewModel.value.scope.value.size
                val opts = activity.albumViewModel.value.photos
                // Mode 0 means finishing saves in the background instead of returning JSON to the
                // caller.
                IsLoading(
                    isLoading = true, onFinish = AlbumFinishAction(
                        activity,
                        opts,
                        0
                    )
                )
                Scaffold(
                    topBar = ScreenContentLambda(selectedCount, allCount, activity, opts),
                    content = ScreenSlotLambda(9, activity)
                )
            }
            else -> {
                // Re-entering with type 0 draws the screen inside the theme, so recursion stops
                // after one level.
                AppTheme(content = AlbumScreenContent(activity, 0))
            }
        }
    }
}

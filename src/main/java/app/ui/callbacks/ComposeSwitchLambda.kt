package app.ui.callbacks

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.album.AlbumFinishAction
import com.rendania.partners.ui.detail.contract.AlbumActivity

/**
 * Composable content picked by kind, with the two values it captured. Kind 20, the one the start part
 * builds, is the album picker's done button: it hands the picked photos (second) back to the caller
 * of the album (first) as the picker's result (AlbumFinishAction mode 1).
 */
class ComposeSwitchLambda(val kind: Int, val first: Any?, val second: Any?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            TextButton(onClick = AlbumFinishAction(first as AlbumActivity, second as List<*>, 1)) {
                Text("완료")
            }
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}

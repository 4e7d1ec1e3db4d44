/*
 * Draws a pencil icon through Coil's AsyncImage, filling the available space and scaled with
 * ContentScale.Fit so the whole drawable stays visible. The icon type chosen at construction
 * selects a branch, and both branches build a request for R.drawable.ic_pencil with no content
 * description.
 */
package app.album

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.rendania.partners.R

internal class ContractIconContent(private val iconType: Int) {

    @Composable
    fun Content() {
        when (iconType) {
            ICON_PRIMARY -> AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(R.drawable.ic_pencil).build(),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
            )
            else -> AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(R.drawable.ic_pencil).build(),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
            )
        }
    }

    companion object {
        /**
         * Only 0 is named; every other value takes the else branch.
         */
        private const val ICON_PRIMARY = 0
    }
}

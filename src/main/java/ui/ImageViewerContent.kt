/*
 * Draws one remote image for the viewer screen with Coil's AsyncImage; the caller's modifier sets
 * its size and place.
 */
package ui

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import app.viewer.ImageViewerUiState
import coil.compose.AsyncImage

/** The image viewer: the image at uiState.imageUrl, fitted on black. */
@Composable
fun ImageViewerContent(modifier: Modifier, uiState: ImageViewerUiState) {
    // ContentScale.Fit scales the whole image to fit inside the bounds without cropping, and the
    // black background fills the bars left around it.
    AsyncImage(
        model = uiState.imageUrl,
        contentDescription = null,
        modifier = modifier.background(Color.Black),
        contentScale = ContentScale.Fit
    )
}

package app.viewer

/**
 * State of the image viewer: the address of the image shown.
 */
data class ImageViewerUiState(val imageUrl: String)

/*
 * Reads the image address passed under the "imageUrl" key of the saved state. It exposes that
 * address as Compose state for the image viewer screen.
 */
package com.rendania.partners.ui.viewer

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.viewer.ImageViewerUiState

@HiltViewModel
class ImageViewerViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val _uiState = mutableStateOf(ImageViewerUiState(imageUrl = ""))
    val uiState: State<ImageViewerUiState> = _uiState

    init {
        val imageUrl = savedStateHandle.get<String>("imageUrl")
        // If the key is missing, the URL stays the empty string from the initial state.
        if (imageUrl != null) {
            _uiState.value = _uiState.value.copy(imageUrl = imageUrl)
        }
    }
}

package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.ScreenContent

/**
 * The frame of the settings screen: the screen theme over the whole window; each page shows its
 * own progress while it waits for the server.
 */
@Composable
fun LoadingIndicator(content: @Composable () -> Unit) {
    ScreenContent {
        Box(Modifier.fillMaxSize()) { content() }
    }
}

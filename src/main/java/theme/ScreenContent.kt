package theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Theme of the screens: dark colours when the configuration is in night mode, which follows the
 * theme chosen in the settings (light, dark or the system's).
 */
@Composable
fun ScreenContent(content: @Composable () -> Unit) {
    val primary = Color(0xFF2F6BFF)
    MaterialTheme(
        colors = if (isSystemInDarkTheme()) darkColors(primary = primary) else lightColors(primary = primary),
        content = content,
    )
}

/*
 * Wraps the settings screen in LoadingIndicator and lays out a Scaffold. Its top bar and
 * navigation host share one navigation controller.
 */
package app.settings2

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import app.ui.LoadingIndicator
import com.rendania.partners.ui.main.more.settings.SettingsActivity

class SettingsScreenContent(
    private val activity: SettingsActivity
) {
    @Composable
    fun Content() {
        LoadingIndicator {
            // Created inside the indicator's content and remembered across recompositions. The
            // same controller is passed to both the top bar and the NavHost.
            val navController = rememberNavController()
            Scaffold(
                topBar = { SettingsTopBar(navController, activity) },
                content = { SettingsNavHost(navController, it) }
            )
        }
    }
}

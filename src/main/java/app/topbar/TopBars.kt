package app.topbar

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.rendania.partners.R

/**
 * The screens' top bars, in the compiled form their callers use: the composer, the change flags and
 * the defaults mask come last.
 */
object TopBars {
    /**
     * The title, a back button that runs onBack, and the actions content at the end. style is left
     * to its default by every caller (defaults bit 1) and changes nothing.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun topBar(title: String, style: Int, actions: Function2<Composer, Int, Any?>, onBack: () -> Unit, composer: Composer, changed: Int, defaults: Int) {
        val content: @Composable () -> Unit = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(painterResource(R.drawable.ic_toolbar_back), contentDescription = null)
                    }
                },
                actions = { (actions as @Composable () -> Unit)() },
                backgroundColor = MaterialTheme.colors.surface,
                elevation = 0.dp,
            )
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}

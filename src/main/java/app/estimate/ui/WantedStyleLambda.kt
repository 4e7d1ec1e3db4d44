/*
 * Builds the wanted-style screen in three nested layers chosen by kind. Kind 2 wraps kind 1 in
 * AppTheme. Kind 1 is a Scaffold with kind 0 as its top bar and the CONTENT slot as its body.
 */
package app.estimate.ui

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable

import app.auth.SwitchAction
import app.theme.AppTheme

import com.rendania.partners.ui.main.tab.newly.WantedStyleActivity

class WantedStyleLambda (private val activity:WantedStyleActivity,private val kind:Int) {
    @Composable
    operator fun invoke() {
        when(kind) {
            0 -> {
                // The label means "Desired style". SwitchAction receives the activity, so the
                // action can act on it.
                com.bumptech.glide.d_2.g(
                    label = "원하는 스타일",
                    action = SwitchAction(17, activity)
                )
            }
            1 -> {
                // The Scaffold's padding values go to CONTENT, which casts them to PaddingValues
                // and insets the body below the top bar.
                Scaffold(topBar = { WantedStyleLambda(activity, 0)() }) { paddingValues ->
                    EstimateDialogSlots.CONTENT(paddingValues)
                }
            }
            else -> {
                AppTheme { WantedStyleLambda(activity, 1)() }
            }
        }
    }
}

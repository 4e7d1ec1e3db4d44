/*
 * Shows a plain white onboarding screen whose only control is a start button. Finishing onboarding
 * is left to the caller through onDone.
 */
package ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.rendania.partners.R
import onboarding.OnBoardingUiState

/** The onboarding screen; its start button calls onDone. */
@Composable
fun OnBoardingContent(uiState: OnBoardingUiState, onDone: () -> Unit) {
    // The Box fills the screen so the button can be aligned to its bottom centre.
    Box(Modifier.fillMaxSize().background(colorResource(R.color.white))) {
        // fillMaxWidth comes before padding, so the button spans the width less 20 dp on each side
        // and sits 20 dp above the bottom edge.
        Button(
            onClick = onDone,
            modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(20.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.button_primary))
        ) {
            Text("시작하기", color = Color.White)
        }
    }
}

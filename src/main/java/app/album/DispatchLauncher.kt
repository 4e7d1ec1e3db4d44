package app.album

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.rendania.partners.R

/**
 * The progress shown over the contract screen while picked pictures are being added; it cannot be
 * dismissed, it goes when the caller stops composing it.
 */
@Composable
internal fun DispatchLauncher() {
    Dialog(onDismissRequest = {}, properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)) {
        Box(Modifier.size(80.dp), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = colorResource(R.color.mainColor))
        }
    }
}

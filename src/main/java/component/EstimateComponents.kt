/*
 * Two shared Compose fillers for list screens: a spinner while a request runs, and a picture with
 * a message when a list comes back empty. Both fill whatever area the caller gives them and centre
 * their content in it.
 */
package component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.rendania.partners.R

/** A progress indicator in the middle of the screen while a request runs. */
@Composable
fun ShowLoading() {
    // The box takes the caller's full area and centres its one child within that area.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = colorResource(R.color.mainColor))
    }
}

/** The message of an empty list under its picture. */
@Composable
fun EmptyMessage(message: String, imageRes: Int = R.drawable.icon_empty) {
    // spacedBy with CenterVertically keeps 12 dp between picture and text and centres the pair as
    // one group in the height.
    Column(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null content description leaves the picture out of accessibility, so the message text
        // alone carries the meaning.
        Image(painterResource(imageRes), contentDescription = null, modifier = Modifier.size(64.dp))
        // The message's colour comes from a colour resource, so it follows the app's resources.
        Text(message, color = colorResource(R.color.titleGray), fontSize = 15.sp)
    }
}

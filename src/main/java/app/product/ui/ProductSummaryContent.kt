/*
 * ProductSummaryContent stacks its children in one Column in a fixed order: a top-padded element,
 * the default summary, a divider, the default usage card, a second divider and a final call.
 * ProductSummaryPreview sets a two-line title block beside a single large text inside a Row padded
 * 26dp on each side, with arrangement and alignment taken from B.h_2.g and b0.a_2.M.
 */
package app.product.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.util.textSize
import app.util2.AppUtils.getColorResource

@Composable
fun ProductSummaryContent() {
    Column {
        com.bumptech.glide.c_2.f(currentComposer, Modifier.padding(top = 30.dp))
        renderDefaultProductSummary()
        // This divider has 25dp on all four sides, while the second one has no top padding, so the
        // gap above it comes only from the usage card.
        Divider(
            modifier = Modifier.padding(start = 25.dp, top = 25.dp, end = 25.dp, bottom = 25.dp),
            color = getColorResource(2131099991),
        )
        DefaultProductUsageCard()
        Divider(
            modifier = Modifier.padding(start = 25.dp, end = 25.dp, bottom = 25.dp),
            color = getColorResource(2131099991),
        )
        io.channel.com.bumptech.glide.e_2.k(0, currentComposer)
    }
}

/**
 * Reads only static string and colour resources and a literal, so it needs no product and renders
 * the same on every call.
 */
@Composable
fun ProductSummaryPreview() {
    Row(
        modifier = Modifier.padding(start = 26.dp, end = 26.dp),
        horizontalArrangement = B.h_2.g,
        verticalAlignment = b0.a_2.M,
    ) {
        Column {
            // The title and the trailing text share colour 2131100030 and weight I0.A_2.y, while
            // the subtitle is smaller and uses a different colour.
            Text(
                text = stringResource(2132018475),
                color = getColorResource(2131100030),
                fontSize = textSize(17),
                fontWeight = I0.A_2.y,
            )
            Text(
                text = stringResource(2132018476),
                modifier = Modifier.padding(top = 4.dp),
                color = getColorResource(2131100031),
                fontSize = textSize(13),
            )
        }
        // This text is a fixed literal rather than a value from any product, so the row always
        // shows the same figure.
        Text(
            text = "0건",
            color = getColorResource(2131100030),
            fontSize = textSize(24),
            fontWeight = I0.A_2.y,
        )
    }
}

package app.util6

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.dialog.ExchangeReason
import com.rendania.partners.R
import com.rendania.partners.data.Content
import com.rendania.partners.ui.detail.contract.AlbumViewModel
import dimens.textSize

/**
 * A picture of the album grid. A tap picks or unpicks it; picked pictures are kept in the view
 * model's photos. At most 20 can be picked: a 21st is unpicked again and withinLimit turns false,
 * which shows the limit message.
 */
@Composable
internal fun AlbumImageCell(image: Any?, model: AlbumViewModel, withinLimit: MutableState<Boolean>) {
    val content = image as Content
    AppUtils.ContentCard(content) {
        if (!content.isSelect) {
            model.photos.remove(content)
        } else if (model.photos.size < 20) {
            model.photos.add(content)
        } else {
            content.isSelect = false
            withinLimit.value = false
        }
    }
}

/** The square picture of a content card; a tap flips its selection and then calls select. */
@Composable
internal fun ContentCardBody(content: Content, select: () -> Unit) {
    val selected = remember(content) { mutableStateOf(content.isSelect) }
    Box(
        modifier = Modifier
            .aspectRatio(1f)
            .clickable {
                content.isSelect = !content.isSelect
                select()
                selected.value = content.isSelect
            },
    ) {
        Image(
            painter = AppUtils.rememberImagePainter(content.resizePath.ifEmpty { content.path }),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        if (selected.value) {
            Box(modifier = Modifier.fillMaxSize().background(colorResource(R.color.radarRipple)))
        }
    }
}

/** One row of the exchange-reason list: the reason's text; a tap hands the reason to onSelect. */
@Composable
internal fun ExchangeReasonItemContent(onSelect: (ExchangeReason) -> Unit, exchangeReason: ExchangeReason) {
    Text(
        text = exchangeReason.name,
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onSelect(exchangeReason) }
            .padding(14.dp),
        color = colorResource(R.color.naviBlue),
        fontSize = textSize(15),
    )
}

/*
 * Shows the pictures of one estimate's wanted styles in a scrolling column under a top bar whose
 * back and close buttons call the caller's two callbacks. The estimate is the current value of
 * WantedStyleViewModel's state and may be null. In that case, as with empty lists, neither section
 * appears. Every picture is loaded by StyleImage with Coil.
 */
package com.rendania.partners.ui.main.tab.newly

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.rendania.partners.R

/**
 * The customer's wanted style ("원하는 스타일") of the estimate the screen was opened for: the style
 * items the customer asked with ("이 스타일로 견적신청") and the pictures per space ("스타일 모음").
 */
@Composable
fun WantedStyleScreen(onBackTap: () -> Unit, onClosePressed: () -> Unit, viewModel: WantedStyleViewModel = hiltViewModel()) {
    // This value may be null, which the safe calls further down turn into empty lists.
    val estimate = viewModel.uiStateFlow.value
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("원하는 스타일", fontSize = 18.sp) },
                navigationIcon = {
                    IconButton(onClick = onBackTap) { Icon(painterResource(R.drawable.ic_toolbar_back), contentDescription = null) }
                },
                actions = {
                    IconButton(onClick = onClosePressed) { Icon(painterResource(R.drawable.ic_toolbar_close), contentDescription = null) }
                },
                backgroundColor = colorResource(R.color.white)
            )
        }
    ) { padding ->
        Column(
            Modifier.padding(padding).background(colorResource(R.color.bg_gray)).fillMaxSize()
                .verticalScroll(rememberScrollState()).padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // A null estimate or null list becomes empty through orEmpty, so the heading is
            // skipped along with the images.
            val styleItems = estimate?.style_items.orEmpty()
            if (styleItems.isNotEmpty()) {
                Text("이 스타일로 견적신청", modifier = Modifier.padding(top = 12.dp), color = colorResource(R.color.option_text), fontSize = 16.sp)
                // Each style item gives one image. An item with no image_url passes null, which
                // shows the placeholder.
                for (item in styleItems) StyleImage(item.image_url)
            }
            val images = estimate?.estimate_img_info.orEmpty()
            if (images.isNotEmpty()) {
                Text("스타일 모음(원하는 공간별 스타일)", modifier = Modifier.padding(top = 12.dp), color = colorResource(R.color.option_text), fontSize = 16.sp)
                // Each entry of estimate_img_info gives one image, in list order, under the second
                // heading.
                for (image in images) StyleImage(image.image_url)
            }
        }
    }
}

@Composable
private fun StyleImage(url: String?) {
    // Coil shows the placeholder while loading, and the error painter both on failure and for a
    // null URL, so a missing picture keeps its slot. FillWidth scales each picture to the full
    // width, and its height follows its aspect ratio.
    AsyncImage(
        model = url,
        contentDescription = null,
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp)),
        contentScale = ContentScale.FillWidth,
        placeholder = painterResource(R.drawable.img_thumbnail_placeholder),
        error = painterResource(R.drawable.img_thumbnail_placeholder)
    )
}

package com.rendania.partners.ui.viewer

import android.widget.Toast
import androidx.viewpager2.widget.ViewPager2
import app.viewer.ViewerRouteKey
import com.rendania.partners.R
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * While the photo detail is shown (PhotoDetailFragment collects it from STARTED on): the pager follows the page the
 * view model holds, which the arrows change, and each save of the page's image tells how it went.
 */
suspend fun ViewerViewModel.onPageChanged(pager: ViewPager2?) {
    val page = pager!!
    coroutineScope {
        launch { pageIndexFlow.collect { if (page.currentItem != it) page.currentItem = it as Int } }
        pagingDataFlow.collect { route ->
            val text = (route as? ViewerRouteKey)?.key ?: page.context.getString(R.string.alert_save_success)
            Toast.makeText(page.context, text, Toast.LENGTH_SHORT).show()
        }
    }
}

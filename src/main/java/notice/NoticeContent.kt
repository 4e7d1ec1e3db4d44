package notice

import analytics.AnalyticsLogger
import android.app.Activity
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import androidx.paging.compose.collectAsLazyPagingItems
import com.google.firebase.analytics.FirebaseAnalytics
import com.rendania.partners.R
import com.rendania.partners.ui.main.more.notice.NoticeViewModel
import theme.ScreenContent
import toolbar.ButtonRow
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

/**
 * NoticeActivity's content: notice_graph (the paged list "notice" and the web page
 * "notice_detail/{detailUrl}") under a top bar whose button goes back to the list, or closes the
 * screen from the list.
 */
@Composable
fun NoticeScreenContent() {
    val activity = LocalContext.current as Activity
    val navController = rememberNavController()
    val entry by navController.currentBackStackEntryAsState()
    ScreenContent {
        Scaffold(
            topBar = {
                val detail = entry?.destination?.route == "notice_detail/{detailUrl}"
                ButtonRow(if (detail) "공지사항 상세" else "공지사항", R.drawable.ic_toolbar_back) {
                    if (detail) navController.popBackStack() else activity.finish()
                }
            },
        ) { padding ->
            NavHost(navController, startDestination = "notice_graph", modifier = Modifier.padding(padding)) {
                navigation(startDestination = "notice", route = "notice_graph") {
                    composable("notice") {
                        NoticeList(Modifier.fillMaxSize()) { detailUrl ->
                            // The whole URL travels as one route argument, so it is encoded.
                            navController.navigate("notice_detail/" + URLEncoder.encode(detailUrl, StandardCharsets.UTF_8.toString()))
                            AnalyticsLogger.logScreenView(
                                FirebaseAnalytics.getInstance(activity),
                                AnalyticsLogger.screenViewParams("공지 사항 상세 화면", activity.javaClass.simpleName),
                            )
                        }
                    }
                    composable("notice_detail/{detailUrl}") {
                        val viewModel: NoticeViewModel = hiltViewModel()
                        WebPage(viewModel.detailUrl.value, Modifier.fillMaxSize())
                    }
                }
            }
        }
    }
}

/** The notices, page by page as the list scrolls; a tap hands the notice's detail URL to onNoticeClick. */
@Composable
fun NoticeList(modifier: Modifier, viewModel: NoticeViewModel = hiltViewModel(), onNoticeClick: (String) -> Unit) {
    val items = viewModel.noticeList.collectAsLazyPagingItems()
    // No notice is asked to open by itself here, so no cno matches 0.
    val clickedState = remember { mutableStateOf(false) }
    LazyColumn(modifier) {
        items(items.itemCount) { index ->
            NoticeListItem(items, 0, onNoticeClick, viewModel, clickedState).invoke(this, index, currentComposer, 0)
        }
    }
}

/** A web page shown in the screen, for notice details and the terms pages. */
@Composable
fun WebPage(url: String, modifier: Modifier = Modifier) {
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                webViewClient = WebViewClient()
                settings.javaScriptEnabled = true
            }
        },
        update = { view -> if (url.isNotEmpty() && view.url != url) view.loadUrl(url) },
        modifier = modifier,
    )
}

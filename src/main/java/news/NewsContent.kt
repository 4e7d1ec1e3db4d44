/*
 * Builds the news screen: NewsContent puts a top bar with a back button over a NavHost whose only
 * graph holds the single route "news", and NewsList renders the paged news from NewsViewModel. The
 * back button finishes the hosting activity, and a tap on an item opens its detailUrl in an
 * outside viewer.
 */
package news

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import androidx.paging.compose.collectAsLazyPagingItems
import com.rendania.partners.R
import com.rendania.partners.data.News
import com.rendania.partners.ui.main.more.news.NewsViewModel
import theme.ScreenContent
import toolbar.ButtonRow

/** NewsActivity's content: news_graph with its one route, the paged news list. */
@Composable
fun NewsContent() {
    // The cast throws if the content is hosted where LocalContext is not an Activity; it is needed
    // for finish() in the top bar.
    val activity = LocalContext.current as Activity
    val navController = rememberNavController()
    ScreenContent {
        Scaffold(topBar = { ButtonRow("집닥뉴스", R.drawable.ic_toolbar_back) { activity.finish() } }) { padding ->
            NavHost(navController, startDestination = "news_graph", modifier = Modifier.padding(padding)) {
                navigation(startDestination = "news", route = "news_graph") {
                    composable("news") { NewsList(Modifier.fillMaxSize()) }
                }
            }
        }
    }
}

/** The news, page by page; a tap opens the article's page. */
@Composable
fun NewsList(modifier: Modifier, viewModel: NewsViewModel = hiltViewModel()) {
    val context = LocalContext.current
    // Turns the view model's paging flow into items that load further pages as rows near the end
    // are read.
    val items = viewModel.newsList.collectAsLazyPagingItems()
    LazyColumn(modifier) {
        // items[index] both reads the row and triggers loading; it is null for a row not yet
        // loaded, which then draws nothing, not even a divider, until its page arrives.
        items(items.itemCount) { index ->
            val news: News = items[index] ?: return@items
            Column(
                Modifier.fillMaxWidth().clickable {
                    // A null detailUrl makes the tap do nothing.
                    news.detailUrl?.let { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
                }.padding(horizontal = 20.dp, vertical = 16.dp),
            ) {
                // Null text fields become empty strings, so each row keeps its layout.
                Text(news.category ?: "", color = MaterialTheme.colors.primary, fontSize = 12.sp)
                Text(news.subject ?: "", fontSize = 15.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
                Text(news.summary ?: "", fontSize = 13.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
                // With createDate null and viewCnt 5 this reads " · 조회 5".
                Text(
                    "${news.createDate ?: ""} · 조회 ${news.viewCnt}",
                    color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f),
                    fontSize = 12.sp,
                )
            }
            Divider()
        }
    }
}

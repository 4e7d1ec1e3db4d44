package com.rendania.partners.ui.main

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.chat.ui.ChatUiUtils
import app.di.ChannelListRoute
import app.di.EstimateRoute
import app.di.MoreRoute
import app.di.ProductRoute
import app.di.Route
import app.ui.support2.AppUtils
import android.content.Intent
import com.rendania.partners.ui.main.chat.ChannelListContent
import com.rendania.partners.ui.main.chat.ChatActivity
import com.rendania.partners.ui.main.product.ProductContent
import com.rendania.partners.R
import com.rendania.partners.data.EmergencyNotice
import com.rendania.partners.model.DeepLink
import com.rendania.partners.model.PushMessage
import kotlinx.coroutines.launch
import ui.MainContent

/** The bottom tabs of the main screen, in order. */
private val mainTabs: List<Route<*>> =
    listOf(EstimateRoute.ESTIMATE, ProductRoute.PRODUCT, ChannelListRoute.CHANNEL_LIST, MoreRoute.MORE)

/**
 * The main screen: the title of the current tab, main_graph with one destination a bottom tab, and
 * the dialogs of the main view model (emergency notice, in-app push message). A push or deep link
 * the intent carried is handed to the activity once the screen is up.
 */
@Composable
fun MainActivityContent() {
    val activity = LocalContext.current as MainActivity
    val viewModel = activity.viewModel
    val uiState = viewModel.uiState.value
    val navController = rememberNavController()
    val backStackEntry by navController.currentBackStackEntryAsState()
    val currentRoute = backStackEntry?.destination?.route

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(titleOf(currentRoute, uiState.currentTab), fontSize = 18.sp) },
                backgroundColor = colorResource(R.color.white)
            )
        },
        bottomBar = { MainBottomTabs(navController, currentRoute, viewModel) }
    ) { padding ->
        NavHost(navController, startDestination = "main_graph", modifier = Modifier.padding(padding)) {
            navigation(startDestination = "route_estimate", route = "main_graph") {
                composable("route_estimate") {
                    val scope = rememberCoroutineScope()
                    MainContent(
                        Modifier,
                        viewModel.uiState.value,
                        viewModel.badgeState.value,
                        onUpdateBadge = { scope.launch { viewModel.updateBadge() } },
                        selectTab = { tab -> viewModel.selectTab(activity, tab) },
                        onShowChannelTalk = { ChatUiUtils.openChannelTalk(activity) }
                    )
                }
                // The type and no of a product route default to "use_product" and 0.
                composable(
                    "route_product?type={type}&no={no}",
                    arguments = listOf(
                        navArgument("type") { type = NavType.StringType; defaultValue = "use_product" },
                        navArgument("no") { type = NavType.IntType; defaultValue = 0 }
                    )
                ) {
                    ProductContent()
                }
                composable("route_channel_list") {
                    ChannelListContent(hiltViewModel())
                }
                composable("route_more") {
                    AppUtils.MoreRoute(viewModel, hiltViewModel()) { ChatUiUtils.openChannelTalk(activity) }
                }
            }
        }
    }

    // A route asked for by a push or deep link ("route_product?type=cost&no=0") is opened once.
    LaunchedEffect(uiState.route) {
        val route = uiState.route ?: return@LaunchedEffect
        if (route == "route_estimate") navigateToTab(navController, route) else navController.navigate(route)
        viewModel.uiState.value = viewModel.uiState.value.copy(route = null)
    }
    // A chat push forwards its channel (channel_url): the chat opens over the main screen, once.
    LaunchedEffect(uiState.channelUrl) {
        if (uiState.channelUrl.isBlank()) return@LaunchedEffect
        activity.startActivity(Intent(activity, ChatActivity::class.java).putExtra("channel_url", uiState.channelUrl))
        viewModel.uiState.value = viewModel.uiState.value.copy(channelUrl = "")
    }
    LaunchedEffect(viewModel.intentEvent.value) {
        when (val event = viewModel.intentEvent.value) {
            is PushMessage -> activity.onPushMessage(event)
            is DeepLink -> activity.onDeepLink(event)
        }
        viewModel.intentEvent.value = null
    }

    uiState.emergencyNotice?.let { EmergencyNoticeDialog(it) { viewModel.closeEmergencyNotice() } }
    uiState.instancePushMessage?.let { message ->
        AlertDialog(
            onDismissRequest = { viewModel.resetState() },
            title = { Text(message.title) },
            text = { Text(message.desc) },
            confirmButton = { TextButton(onClick = { viewModel.resetState() }) { Text("확인") } }
        )
    }
}

/** The title bar text: the tab's name, and for the estimate tab the selected sub-tab's. */
private fun titleOf(route: String?, currentTab: Route<*>): String = when (route) {
    "route_product?type={type}&no={no}" -> "상품"
    "route_channel_list" -> "채팅(beta)"
    "route_more" -> "더 보기"
    else -> currentTab.label
}

/**
 * Tab selection pops back to the graph's start, keeping the state of what it pops, and never stacks
 * a second copy of the tab on top.
 */
private fun navigateToTab(navController: NavHostController, route: String) {
    navController.navigate(route) {
        popUpTo(navController.graph.findStartDestination().id) {
            inclusive = false
            saveState = true
        }
        launchSingleTop = true
        restoreState = false
    }
}

/**
 * The four bottom tabs with their badges: the number of new estimates, the unread chat count, new
 * promotions, and a dot on "더보기" for unread chat or a notice or event that is still new.
 */
@Composable
private fun MainBottomTabs(navController: NavHostController, currentRoute: String?, viewModel: MainViewModel) {
    val uiState = viewModel.uiState.value
    val badges = viewModel.badgeState.value
    BottomNavigation(backgroundColor = colorResource(R.color.white)) {
        for (tab in mainTabs) {
            val count = when (tab.route) {
                "route_estimate" -> uiState.newEstimateBadgeCount
                "route_channel_list" -> badges.unreadCount
                "route_product?type={type}&no={no}" -> uiState.newPromotionCount
                else -> 0
            }
            val dot = tab.route == "route_more" && (badges.unreadCount > 0 || badges.hasNewNotice || badges.hasNewEvent)
            BottomNavigationItem(
                selected = currentRoute == tab.route,
                onClick = {
                    if (tab.route == "route_estimate") viewModel.openRouteEstimate()
                    // a tab opens its route with the arguments' defaults (the product tab on "use_product"), not the
                    // pattern's placeholders as values
                    navigateToTab(navController, tab.route.substringBefore('?'))
                },
                icon = {
                    BadgedBox(badge = {
                        if (count > 0) {
                            Badge(backgroundColor = colorResource(R.color.button_primary)) { Text(count.toString()) }
                        } else if (dot) {
                            Badge(backgroundColor = colorResource(R.color.button_primary))
                        }
                    }) {
                        Icon(painterResource(tab.icon), contentDescription = null)
                    }
                },
                label = { Text(tab.label, fontSize = 11.sp) },
                selectedContentColor = colorResource(R.color.button_primary),
                unselectedContentColor = colorResource(R.color.text_light)
            )
        }
    }
}

/** The service's emergency notice (maintenance) with its time and impact. */
@Composable
private fun EmergencyNoticeDialog(notice: EmergencyNotice, onClose: () -> Unit) {
    AlertDialog(
        onDismissRequest = onClose,
        title = { Text(notice.title) },
        text = {
            Column {
                Text(notice.contents)
                if (notice.startDateTime.isNotEmpty()) Text("${notice.startDateTime} ~ ${notice.endDateTime}")
                if (notice.inspectionImpact.isNotEmpty()) Text(notice.inspectionImpact)
                if (notice.footer.isNotEmpty()) Text(notice.footer)
            }
        },
        confirmButton = { TextButton(onClick = onClose) { Text("닫기") } }
    )
}

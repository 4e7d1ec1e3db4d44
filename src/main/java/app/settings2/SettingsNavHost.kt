/*
 * Builds the settings navigation: a nested graph whose start is the menu and whose other routes
 * each show one page, plus a top bar that reads the current back stack entry to pick its title and
 * decide what back does. The route strings appear in both composables, so a route renamed in
 * SettingsNavHost must also be renamed in the title's when, or that page falls back to the general
 * title. Routes with an argument are matched by their pattern, such as
 * estimate_alarm_settings/{alarm_setting_type}, not by the filled-in value.
 */
package app.settings2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.navigation
import app.navigation.MenuAction
import com.rendania.partners.R
import com.rendania.partners.ui.main.more.settings.SettingsActivity
import settings.SettingsScreens
import toolbar.ButtonRow

/** The settings top bar: the open page's title and a back button that leaves the settings from the menu. */
@Composable
fun SettingsTopBar(navController: NavHostController, activity: SettingsActivity) {
    // Collected as state, so the bar recomposes whenever navigation changes the current entry;
    // before the first entry exists it is null.
    val entry by navController.currentBackStackEntryAsState()
    val route = entry?.destination?.route
    // destination.route is the declared pattern with its braces, so each argument route must be
    // written here exactly as in the graph. Any route not listed, including settings itself and
    // null, gets the general settings title.
    val title = when (route) {
        "change_password" -> ChangePasswordSection.CHANGE_PASSWORD.label
        "alarm_settings" -> NotificationSection.NOTIFICATION.label
        "estimate_alarm_settings/{alarm_setting_type}" ->
            if (entry?.arguments?.getString("alarm_setting_type") == "alarm_way_setting") "신규 견적 알림 방식" else "신규 견적 알림 주기"
        "sms_message" -> MessageSection.MESSAGE.label
        "privacy_policy/{url}" -> PrivacyPolicySection.PRIVACY_POLICY.label
        "terms_of_service/{url}" -> TermsSection.TERMS_OF_SERVICE.label
        "theme_setting" -> ThemeSection.THEME.label
        "member_withdraw" -> "회원 탈퇴"
        else -> "환경설정"
    }
    ButtonRow(title, R.drawable.ic_toolbar_back) {
        // On the menu, or before any entry is known, back closes the whole activity; on any page
        // it pops one entry, so from estimate_alarm_settings it returns to alarm_settings, not to
        // the menu.
        if (route == null || route == "settings") activity.finish() else navController.popBackStack()
    }
}

/**
 * settings_graph: the menu ("settings") and its pages. The menu's entries open their pages through
 * MenuAction kinds 2 to 8, as the app's menu wiring does.
 */
@Composable
fun SettingsNavHost(navController: NavHostController, padding: PaddingValues) {
    // The given padding is applied once around the whole host, so every page inherits it without
    // applying it again.
    NavHost(navController, startDestination = "settings_graph", modifier = Modifier.padding(padding).fillMaxSize()) {
        // Because the pages are nested under settings_graph, the host's start destination resolves
        // to this graph's own start, the settings menu.
        navigation(startDestination = "settings", route = "settings_graph") {
            composable("settings") {
                SettingsScreens.settingsMenu(
                    Modifier.fillMaxSize(),
                    hiltViewModel(),
                    MenuAction(navController, 2),
                    MenuAction(navController, 3),
                    MenuAction(navController, 4),
                    MenuAction(navController, 5),
                    MenuAction(navController, 6),
                    MenuAction(navController, 7),
                    MenuAction(navController, 8),
                )
            }
            composable("change_password") { ChangePasswordPage(MenuAction(navController, 9)) }
            composable("alarm_settings") {
                // The page hands back a type string that fills {alarm_setting_type};
                // AlarmSettingsPage passes alarm_period_setting or alarm_way_setting, and the top
                // bar tests that argument for alarm_way_setting to choose between its two titles.
                AlarmSettingsPage { type -> navController.navigate("estimate_alarm_settings/$type") }
            }
            composable("estimate_alarm_settings/{alarm_setting_type}") { EstimateAlarmSettingsPage() }
            composable("sms_message") { SmsMessagePage() }
            // Both the privacy and terms routes show the same TermsPage, which reads its url from
            // the view model rather than from the route's {url} argument.
            composable("privacy_policy/{url}") { TermsPage() }
            composable("terms_of_service/{url}") { TermsPage() }
            composable("theme_setting") { ThemePage() }
            composable("member_withdraw") { WithdrawPage() }
        }
    }
}

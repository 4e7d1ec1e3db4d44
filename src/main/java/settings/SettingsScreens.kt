/*
 * Draws the settings list and routes its taps in two steps. A tap only records the chosen section
 * through SettingsSelectionHandler; the LaunchedEffect keyed on state.currentSetting sees the
 * change and runs SettingsEventHandler, which calls the matching navigation callback or raises
 * logoutDialog. The logout dialog, drawn after the list, runs LogoutJob in a coroutine tied to
 * this composition.
 */
package settings

import android.app.Activity
import android.support.v4.media.session.a_2
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.settings2.LogoutJob
import app.settings2.SettingsEventHandler
import app.settings2.SettingsSelectionHandler
import app.settings2.ThemeSection
import app.settings2.VersionSection
import com.rendania.partners.ui.main.more.settings.SettingsViewModel
import kotlinx.coroutines.launch

/** The settings menu (route "settings"). */
object SettingsScreens {

    /**
     * The settings' sections; a tap marks the section as current and SettingsEventHandler opens
     * its page through the action given for it, asks about logging out, or opens the store page
     * for the version. Below them, the link to the withdrawal page.
     */
    @Composable
    fun settingsMenu(
        modifier: Modifier,
        viewModel: SettingsViewModel = hiltViewModel(),
        onChangePassword: () -> Any,
        onAlarmSettings: () -> Any,
        onSmsMessage: () -> Any,
        onPrivacyPolicy: () -> Any,
        onTermsOfService: () -> Any,
        onThemeSetting: () -> Any,
        onMemberWithdraw: () -> Any,
    ) {
        // Captured during composition for the effect, the click handlers and the logout coroutine,
        // which all run outside it.
        val context = LocalContext.current
        // This scope is cancelled when settingsMenu leaves composition, and a logout still running
        // is cancelled with it.
        val scope = rememberCoroutineScope()
        // The list, the value texts and the spinner all draw from this one snapshot of the state.
        val state = viewModel.settingsFlow.value
        val logoutDialog = remember { mutableStateOf(false) }
        // The effect restarts each time currentSetting changes; if a tap sets the value the key
        // already has, the effect does not run again.
        LaunchedEffect(state.currentSetting) {
            // The callbacks are passed by position, with terms of service before privacy policy,
            // so any change to SettingsEventHandler's parameter order has to be matched here.
            SettingsEventHandler(
                state, { onChangePassword() }, { onAlarmSettings() }, { onSmsMessage() }, { onTermsOfService() },
                { onPrivacyPolicy() }, { onThemeSetting() }, context, viewModel, logoutDialog,
            ).handle()
        }
        // The Box lets the spinner sit centred over the list.
        Box(modifier) {
            LazyColumn(Modifier.fillMaxWidth()) {
                // weight(1f) on the label pushes the value text to the row's end; only theme and
                // version sections show a value.
                items(state.settings) { section ->
                    Row(
                        Modifier.fillMaxWidth().clickable { SettingsSelectionHandler(viewModel, 1)(section) }
                            .padding(horizontal = 20.dp, vertical = 16.dp),
                    ) {
                        Text(section.label, Modifier.weight(1f), fontSize = 15.sp)
                        when (section) {
                            is ThemeSection -> Text(state.themeMode, color = MaterialTheme.colors.primary, fontSize = 15.sp)
                            is VersionSection -> Text(state.latestVersion, color = MaterialTheme.colors.primary, fontSize = 15.sp)
                            else -> Unit
                        }
                    }
                    // Each section, the last one included, is followed by a divider.
                    Divider()
                }
                // As a list item, the withdrawal link scrolls along with the sections.
                item {
                    Text(
                        "회원 탈퇴",
                        Modifier.clickable { onMemberWithdraw() }.padding(20.dp),
                        color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f),
                        fontSize = 13.sp,
                        textDecoration = TextDecoration.Underline,
                    )
                }
            }
            if (state.isLoading) CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
        // SettingsEventHandler raises this flag for the logout section.
        if (logoutDialog.value) {
            AlertDialog(
                onDismissRequest = { logoutDialog.value = false },
                text = { Text("로그아웃 하시겠습니까?") },
                confirmButton = {
                    TextButton(onClick = {
                        logoutDialog.value = false
                        scope.launch {
                            // The dialog is already closed when this runs. A required login
                            // finishes the hosting activity, which must be an Activity for the
                            // cast, and a failure hands a message to a_2.i0.
                            LogoutJob(
                                viewModel, context,
                                onLoginRequired = { (context as Activity).finish() },
                                onFailure = { a_2.i0(context, 0, "로그아웃하지 못했습니다.") },
                            ).run()
                        }
                    }) { Text("로그아웃") }
                },
                dismissButton = { TextButton(onClick = { logoutDialog.value = false }) { Text("취소") } },
            )
        }
    }
}

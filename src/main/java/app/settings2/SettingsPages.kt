/*
 * Compose pages for the settings routes. Each page reads one state holder of SettingsViewModel
 * through .value and sends the user's actions back through action objects or viewModelScope
 * coroutines. Typed text and the withdrawal agreement are kept with rememberSaveable, so they
 * survive configuration changes, while the password form's error flags and messages use plain
 * remember and start over with a new composition. One-shot reactions, such as a message, a
 * coroutine after a successful change, or logout, run from LaunchedEffect blocks keyed on state
 * fields, so they run again only when those fields change or the page is composed anew.
 */
package app.settings2

import android.app.Activity
import android.content.Intent
import android.support.v4.media.session.a_2
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.RadioButton
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.base.AppUtils
import app.chat.openNotificationSettings
import app.di.AlarmNotifier
import com.rendania.partners.ui.login.LoginActivity
import com.rendania.partners.ui.main.more.settings.SettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import notice.WebPage

/**
 * One red shared by the password form's field errors, its server error and the warning that device
 * notifications are off.
 */
private val errorColor = Color(0xFFE53935)

/**
 * The password form: the current password, the new one and its repetition, each checked as the
 * view model's rules say; the server then checks the current password. A change shows a toast and
 * goes back (onDone).
 */
@Composable
fun ChangePasswordPage(onDone: () -> Any, viewModel: SettingsViewModel = hiltViewModel()) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val scope = rememberCoroutineScope()
    // The three entries survive configuration changes through rememberSaveable, but their failed
    // flags and messages do not, so a restored form shows no errors until it is checked again.
    val current = rememberSaveable { mutableStateOf("") }
    val currentFailed = remember { mutableStateOf(false) }
    val currentMessage = remember { mutableStateOf("") }
    val next = rememberSaveable { mutableStateOf("") }
    val nextFailed = remember { mutableStateOf(false) }
    val nextMessage = remember { mutableStateOf("") }
    val confirm = rememberSaveable { mutableStateOf("") }
    val confirmFailed = remember { mutableStateOf(false) }
    val confirmMessage = remember { mutableStateOf("") }
    val state = viewModel.pinFlow.value
    // Keyed on state.success, the block runs on first composition and again whenever success
    // changes, so the coroutine starts only while success is true, once per such run.
    LaunchedEffect(state.success) {
        if (state.success) {
            @Suppress("UNCHECKED_CAST")
            scope.launch(block = PasswordChangeCoroutine(scope, context, onDone, null) as suspend CoroutineScope.() -> Unit)
        }
    }
    // Recreated on every recomposition from the same state holders; it serves as the confirmation
    // field's keyboard Done action.
    val submit = ChangePasswordSubmitAction(
        focusManager, viewModel, current, currentFailed, currentMessage, next, nextFailed, nextMessage, confirm, confirmFailed, confirmMessage,
    )
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(20.dp)) {
        PasswordField("현재 비밀번호", current, currentFailed.value, currentMessage.value)
        PasswordField("새 비밀번호", next, nextFailed.value, nextMessage.value)
        Text("영문, 숫자, 특수문자(!@#\$%^&*)를 포함해 10~16자", fontSize = 12.sp, color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f))
        // Only this last field passes keyboardActions, which gives it ImeAction.Done; the two
        // fields above get Next.
        PasswordField("새 비밀번호 확인", confirm, confirmFailed.value, confirmMessage.value, KeyboardActions(onDone = submit))
        // The server's error text shows only while success is false and the text is not blank, so
        // a stale error is hidden once a change succeeds.
        if (!state.success && state.error.isNotBlank()) Text(state.error, color = errorColor, fontSize = 13.sp)
        Spacer(Modifier.height(20.dp))
        // Disabled while the state is loading, so the button cannot be pressed again before the
        // pending answer arrives.
        Button(
            onClick = ChangePasswordAction(
                focusManager, viewModel, current, currentFailed, currentMessage, next, nextFailed, nextMessage, confirm, confirmFailed, confirmMessage,
            ),
            enabled = !state.isLoading,
            modifier = Modifier.fillMaxWidth(),
        ) { Text("변경하기") }
    }
}

/**
 * A single-line masked field bound directly to the given MutableState; each keystroke writes into
 * it.
 */
@Composable
private fun PasswordField(
    label: String,
    value: MutableState<String>,
    failed: Boolean,
    message: String,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    // The IME action follows whether a caller passed its own keyboardActions: none, meaning
    // KeyboardActions.Default, gives Next, and any other gives Done.
    OutlinedTextField(
        value = value.value,
        onValueChange = { value.value = it },
        label = { Text(label) },
        isError = failed,
        singleLine = true,
        visualTransformation = PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(imeAction = if (keyboardActions == KeyboardActions.Default) ImeAction.Next else ImeAction.Done),
        keyboardActions = keyboardActions,
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
    )
    // A failed flag with an empty message still marks the field red, but without any text below
    // it.
    if (failed && message.isNotEmpty()) Text(message, color = errorColor, fontSize = 12.sp)
}

/**
 * The notification settings: the device's own switch, the new estimate alarm with its interval and
 * way, chat, and the visit schedule and payment alarms, which the server keeps.
 */
@Composable
fun AlarmSettingsPage(viewModel: SettingsViewModel = hiltViewModel(), onEstimateAlarm: (String) -> Unit) {
    val context = LocalContext.current
    val state = viewModel.alarmSettingFlow.value
    // Keyed on Unit, this runs once each time the page enters composition, not on recomposition;
    // coming back from the estimate page composes it anew and runs it again.
    LaunchedEffect(Unit) { SettingsLoadAction(viewModel, 0)() }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        // The warning row appears only while the state reports device notifications as off; its
        // button calls context.openNotificationSettings.
        if (!state.isEnableSystemNotification) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text("기기의 알림이 꺼져 있습니다.", Modifier.weight(1f), color = errorColor, fontSize = 13.sp)
                TextButton(onClick = { context.openNotificationSettings() }) { Text("설정") }
            }
        }
        // Each switch gets its own SettingsToggleAction, told apart by the last argument, 0 to 3,
        // in the row order below.
        SwitchRow("신규 견적 알림", state.isEnableNewEstimateNotification, SettingsToggleAction(viewModel, context, 0))
        // Both rows show the stored code as text through AlarmNotifier.describeCode; a tap passes
        // the value that becomes the route's alarm_setting_type, which the top bar uses for its
        // title.
        ValueRow("신규 견적 알림 주기", AlarmNotifier.describeCode(state.newEstimateNotificationPeriod)) { onEstimateAlarm("alarm_period_setting") }
        ValueRow("신규 견적 알림 방식", AlarmNotifier.describeCode(state.newEstimateNotificationType)) { onEstimateAlarm("alarm_way_setting") }
        SwitchRow("채팅 알림", state.isEnableChatNotification, SettingsToggleAction(viewModel, context, 1))
        SwitchRow("방문 일정 알림", state.isEnableVisitScheduleNotification, SettingsToggleAction(viewModel, context, 2))
        SwitchRow("수수료 결제 알림", state.isEnableChargePaymentNotification, SettingsToggleAction(viewModel, context, 3))
        // The notice about late estimate alarms shows only while the state reports exact alarms as
        // not allowed.
        if (!state.isEnableScheduleExactAlarm) {
            Text("정확한 알람이 허용되지 않아 견적 알림이 늦을 수 있습니다.", Modifier.padding(20.dp), fontSize = 12.sp)
        }
    }
}

/**
 * The row holds no state: the switch shows checked as given, and onChange receives the new value;
 * every row ends with a divider.
 */
@Composable
private fun SwitchRow(label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f), fontSize = 15.sp)
        Switch(checked = checked, onCheckedChange = onChange)
    }
    Divider()
}

@Composable
private fun ValueRow(label: String, value: String, onClick: () -> Unit) {
    // clickable comes before padding, so the whole padded row is the touch target, not just its
    // text.
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 20.dp, vertical = 16.dp)) {
        Text(label, Modifier.weight(1f), fontSize = 15.sp)
        Text(value, color = MaterialTheme.colors.primary, fontSize = 15.sp)
    }
    Divider()
}

/** The choices of the new estimate alarm's interval or way (the route's alarm_setting_type); a pick is sent to the server and kept on the device. */
@Composable
fun EstimateAlarmSettingsPage(viewModel: SettingsViewModel = hiltViewModel()) {
    val context = LocalContext.current
    val state = viewModel.estimateAlarmFlow.value
    LaunchedEffect(Unit) { SettingsLoadAction(viewModel, 0)() }
    // Keyed on isError, so the message appears once when isError turns true, not on each
    // recomposition while it stays true.
    LaunchedEffect(state.isError) { if (state.isError) a_2.i0(context, 0, "알림 설정을 저장하지 못했습니다.") }
    Column(Modifier.fillMaxSize()) {
        // One row per item in state; an empty list leaves the page blank.
        state.alarmSettingItems.forEach { item ->
            val selected = item.settingValue == state.selectedAlarmSettingItem.settingValue
            // A row counts as selected when its settingValue equals the selected item's, so
            // several rows light up if values repeat. Selection is disabled while loading, and a
            // tap hands the item to SettingsSelectionHandler.
            Row(
                Modifier.fillMaxWidth().selectable(selected, enabled = !state.isLoading) { SettingsSelectionHandler(viewModel, 0)(item) }
                    .padding(horizontal = 20.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With onClick null the radio button has no handler of its own, so the row's
                // selectable modifier takes the tap and the button and label act as one target.
                RadioButton(selected = selected, onClick = null)
                Text(item.settingName, Modifier.padding(start = 12.dp), fontSize = 15.sp)
            }
            Divider()
        }
    }
}

/** The text sent to customers by SMS; emoji are refused, the text is saved on the server. */
@Composable
fun SmsMessagePage(viewModel: SettingsViewModel = hiltViewModel()) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val scope = rememberCoroutineScope()
    val state = viewModel.themeFlow.value
    // Starts empty and is filled from the server's text once that arrives in state.
    val text = rememberSaveable { mutableStateOf("") }
    LaunchedEffect(Unit) { SettingsLoadAction(viewModel, 0)() }
    // An empty smsMessage never overwrites the field; a new non-empty one replaces whatever is in
    // it, including edits in progress.
    LaunchedEffect(state.smsMessage) { if (state.smsMessage.isNotEmpty()) text.value = state.smsMessage }
    // Keyed on the whole state, so any change reruns the check; the coroutine starts when loading
    // has ended with either a success or a non-blank error.
    LaunchedEffect(state) {
        if (!state.isLoading && (state.isSuccess || state.error.isNotBlank())) {
            @Suppress("UNCHECKED_CAST")
            scope.launch(block = SmsSaveToastCoroutine(state, context, null) as suspend CoroutineScope.() -> Unit)
        }
    }
    Column(Modifier.fillMaxSize().padding(20.dp)) {
        Text("고객에게 발송할 SMS 문구를 입력해주세요.", fontSize = 14.sp)
        OutlinedTextField(
            value = text.value,
            onValueChange = TextTransformAction(context, focusManager, text, 0),
            modifier = Modifier.fillMaxWidth().height(180.dp).padding(top = 8.dp),
        )
        Spacer(Modifier.height(20.dp))
        Button(
            onClick = {
                // Empty or blank text only shows the toast and nothing is sent (the rule of the
                // first commit's save action, app/ui/util/MultiActionLambda kind 3).
                if (text.value.isBlank()) {
                    a_2.i0(context, 0, "부재 고객에게 발송할 SMS 문구를 입력하세요.")
                } else {
                    // Focus is cleared before sending, which ends editing in the field.
                    focusManager.clearFocus()
                    // Launched in viewModelScope, so the save continues even if this page leaves
                    // composition.
                    viewModel.viewModelScope.launch { viewModel.sendSmsMessage(text.value) }
                }
            },
            enabled = !state.isLoading,
            modifier = Modifier.fillMaxWidth(),
        ) { Text("저장") }
    }
}

/** The terms of service or the privacy policy: the page at the route's url. */
@Composable
fun TermsPage(viewModel: SettingsViewModel = hiltViewModel()) {
    // The url comes from settingsFlow's state, so both the terms route and the privacy route show
    // whatever url the view model holds.
    WebPage(viewModel.settingsFlow.value.termsAndPrivacyUrl, Modifier.fillMaxSize())
}

/** Light, dark or the system's theme; the choice is stored on the device and applied at once. */
@Composable
fun ThemePage(viewModel: SettingsViewModel = hiltViewModel()) {
    val state = viewModel.settingsFlow.value
    Column(Modifier.fillMaxSize()) {
        // The three modes appear in a fixed order; a row is selected when its label equals
        // state.themeMode, so a stored value that matches no label selects none.
        listOf(LightMode.LIGHT, DarkMode.DARK, SystemMode.SYSTEM).forEach { mode ->
            val selected = state.themeMode == mode.label
            Row(
                Modifier.fillMaxWidth().selectable(selected) { viewModel.viewModelScope.launch { viewModel.saveSmsMessage(mode.label) } }
                    .padding(horizontal = 20.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = selected, onClick = null)
                Text(mode.label, Modifier.padding(start = 12.dp), fontSize = 15.sp)
            }
            Divider()
        }
    }
}

/**
 * Withdrawal: after the member agrees, the server removes the account; the device then forgets
 * the login and the login screen opens alone.
 */
@Composable
fun WithdrawPage(viewModel: SettingsViewModel = hiltViewModel()) {
    val context = LocalContext.current
    val state = viewModel.passwordFlow.value
    // The agreement survives configuration changes; the withdraw button stays disabled until it is
    // true.
    val agreed = rememberSaveable { mutableStateOf(false) }
    // Keyed on both flags, so a change of either reruns the branch; success is tested first, so it
    // wins if both flags are true.
    LaunchedEffect(state.isWithdrawSuccess, state.isWithdrawFailure) {
        if (state.isWithdrawSuccess) {
            // Logout runs before the login activity starts, so the login screen opens after the
            // stored login has been cleared.
            AppUtils.logout(context)
            // FLAG_ACTIVITY_CLEAR_TASK with NEW_TASK clears the task of every existing activity,
            // so back from the login screen cannot return to the settings.
            context.startActivity(
                Intent(context, LoginActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK),
            )
            (context as Activity).finish()
        } else if (state.isWithdrawFailure) {
            a_2.i0(context, 0, "회원 탈퇴에 실패했습니다.")
        }
    }
    Column(Modifier.fillMaxSize().padding(20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("회원 탈퇴 전에 확인해주세요.", fontSize = 16.sp)
        Text("탈퇴하면 계정과 견적, 채팅 정보가 삭제되며 다시 복구할 수 없습니다.", fontSize = 14.sp)
        // Tapping the row inverts the agreement, while the checkbox's own callback sets the value
        // it reports; both write the same state.
        Row(Modifier.clickable { agreed.value = !agreed.value }, verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = agreed.value, onCheckedChange = { agreed.value = it })
            Text("안내 사항을 확인했습니다.", fontSize = 14.sp)
        }
        // Enabled only with the agreement given and while not loading, so the withdrawal cannot be
        // requested again while one is pending.
        Button(
            onClick = SettingsLoadAction(viewModel, 1),
            enabled = agreed.value && !state.isLoading,
            modifier = Modifier.fillMaxWidth(),
        ) { Text("탈퇴하기") }
    }
}

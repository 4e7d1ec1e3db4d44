package app.launcher.init

import android.net.Uri
import com.rendania.partners.data.EmergencyNotice
import com.rendania.partners.data.authentication.Authentication

/**
 * One step of the launcher flow, sent through LauncherViewModel.mutableUiState. EventDispatcher
 * kind 4 tells the steps apart by class; repeatOnStarted reads [state] and the [payload] through
 * [data].
 */
abstract class UiEvent(val state: LauncherState, val payload: Any? = null) {

    /**
     * Runs block with the payload when the payload is a T, and does nothing otherwise.
     */
    inline fun <reified T> data(block: (T) -> Unit) {
        val value = payload
        if (value is T) block(value)
    }
}

/** Nothing to show: the state before launcherInit has sent anything. */
object NoOpEvent : UiEvent(LauncherState.LOADING)

/** Shows the emergency (maintenance) notice. */
class NoticeEvent(val notice: EmergencyNotice) : UiEvent(LauncherState.NOTICE, notice)

/** No stored session: true shows the permission guide first, false asks for the permissions at once. */
class DialogEvent(val showPermissionGuide: Boolean) : UiEvent(LauncherState.DIALOG, showPermissionGuide)

/** Opens the login screen, handing it the deep link. */
class LoginEvent(val deepLink: Uri?) : UiEvent(LauncherState.LOGIN, deepLink)

/** Opens the main screen, handing it the deep link. */
class MainEvent(val deepLink: Uri?) : UiEvent(LauncherState.MAIN, deepLink)

/** A newer app version exists; forceUpdate leaves no way past the store. */
class UpdateEvent(val authentication: Authentication, val forceUpdate: Boolean) :
    UiEvent(if (forceUpdate) LauncherState.PLAYSTORE else LauncherState.PLAYSTORE_DEMO, authentication)

/** Authentication failed; code is the HTTP status or the exception message. */
class ErrorEvent(val code: String) : UiEvent(LauncherState.FAILURE, code)

/** Shows message and closes the launcher. */
class FinishEvent(val message: String) : UiEvent(LauncherState.FINISHING, message)

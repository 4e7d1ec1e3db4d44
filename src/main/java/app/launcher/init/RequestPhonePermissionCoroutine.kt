package app.launcher.init

import com.rendania.partners.ui.LauncherActivity
import com.rendania.partners.ui.LauncherViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The permission request that follows the permission guide, for a launch that skips the guide
 * (permission_guide is already "N"). It runs the same steps as confirming the guide: the phone
 * permission, then on Android 13 and later the notification permission, then login or finish.
 */
class RequestPhonePermissionCoroutine(
    val viewModel: LauncherViewModel,
    val activity: LauncherActivity,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        LauncherCallback(activity, 2).onConfirm()
    }
}

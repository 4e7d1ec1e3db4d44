/*
 * Handles confirm and cancel for the launcher's dialogs. Variants 0, 1 and any unknown value just
 * close the activity. Variant 2 turns off the permission guide and asks for phone permission; on
 * Android 13 and later it then asks for notification permission. It finishes by emitting a login
 * or finish event to the view model. Cancel emits a main event that carries the deep link.
 */
package app.launcher.init

import android.os.Build
import androidx.lifecycle.viewModelScope
import com.rendania.partners.R
import com.rendania.partners.db.PartnersDBApiHelper
import com.rendania.partners.ui.LauncherActivity
import kotlinx.coroutines.launch
import permission.PermissionRequest
import ui.dialogs.CancelListener
import ui.dialogs.DismissListener

internal class LauncherCallback(
    val activity: LauncherActivity,
    val variant: Int
) : DismissListener, CancelListener {

    override fun onConfirm() {
        when (variant) {
            0 -> activity.finish()
            1 -> activity.finish()
            2 -> {
                val vm = activity.viewModel
                // With this set to N, a later launcherInit emits DialogEvent(false), which shows
                // the variant 2 dialog instead of the variant 1 one.
                PartnersDBApiHelper.setProperties("permission_guide", "N")

                vm.viewModelScope.launch {
                    //기본 전화번호 권한 요청
                    val phonePerm = PermissionRequest().apply {
                        title = context.getText(R.string.permission)
                        message = context.getText(R.string.guide_permission)
                        // Android 11 (R) and later request READ_PHONE_NUMBERS; older versions
                        // request READ_PHONE_STATE.
                        permissions = arrayOf(
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) android.Manifest.permission.READ_PHONE_NUMBERS
                            else android.Manifest.permission.READ_PHONE_STATE
                        )
                    }.check().granted
                    if (phonePerm) {
                        //33 이상 Android 13 부터 알림 권한 요청
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            // The notification result is not read, so the login event follows
                            // whether or not that permission is granted.
                            vm.viewModelScope.launch {
                                PermissionRequest().apply {
                                    title = context.getText(R.string.permission)
                                    message = context.getText(R.string.guide_permission_notification)
                                    permissions = arrayOf(android.Manifest.permission.POST_NOTIFICATIONS)
                                }.check()

                                vm.mutableUiState.tryEmit(LoginEvent(vm.deepLinkUri))
                            }
                        } else {
                            vm.mutableUiState.tryEmit(LoginEvent(vm.deepLinkUri))
                        }
                    } else {
                        // A denied phone permission ends the launch with a finish event that
                        // carries the not-granted message.
                        val message = activity.getString(R.string.permission_not_granted)
                        vm.mutableUiState.tryEmit(
                            FinishEvent(message)
                        )
                    }
                }
            }
            else -> activity.finish()
        }
    }

    /**
     * Cancelling skips the permission flow and goes straight to the main screen with the same deep
     * link.
     */
    override fun cancel() {
        val vm = activity.viewModel
        vm.mutableUiState.tryEmit(MainEvent(vm.deepLinkUri))
    }
}

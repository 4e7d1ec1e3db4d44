/*
 * Hilt-injected launcher screen that installs the splash screen, then collects the view model's UI
 * state and hands each value to an EventDispatcher. Its setup step times itself with a Firebase
 * Performance trace. If there is no network or the device looks rooted, it shows a dialog that
 * closes the activity. Otherwise it stores any intent data URI as the deep link and asks the view
 * model to load the initial data. The root check runs three stages in order: known su paths on
 * disk, known root-related packages, then a which su process, and it stops at the first hit.
 */
package com.rendania.partners.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.rendania.partners.R
import com.rendania.partners.model.DeepLink
import com.rendania.partners.model.PushMessage
import compat.PackageQueryHelper
import dagger.hilt.android.AndroidEntryPoint
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import javax.inject.Inject
import kotlinx.coroutines.launch
import launcher.BaseLauncherActivity
import storage.AppPreferences
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.flow.EventDispatcher
import com.google.firebase.perf.FirebasePerformance

@AndroidEntryPoint
class LauncherActivity : BaseLauncherActivity() {

    val viewModel by viewModels<LauncherViewModel>()

    @Inject
    lateinit var sharedPreferenceStorage: AppPreferences

    override fun onCreate(bundle: Bundle?) {
        // Android 12 (API 31) and later use the platform splash screen; older versions get the
        // library's own view. Theme attributes must be applied before super.onCreate so the
        // window is created with them, and installSplashScreen applies them.
        val splashHelper = installSplashScreen()
        super.onCreate(bundle)
        splashHelper.setOnExitAnimationListener {}
        lifecycleScope.launch {
            // Collection starts each time the activity reaches STARTED and is cancelled when it
            // stops. Since uiState is a StateFlow, each restart first delivers its latest value.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect(EventDispatcher(4, this@LauncherActivity))
            }
        }
    }

    override fun setup() {
        com.bumptech.glide.b_2.u0(this, getColor(R.color.white_trans))

        // run returns the started trace, so it can be stopped at the end of setup; the name is
        // built from the runtime class, e.g. Activity_LauncherActivity.
        val perfWatch = FirebasePerformance.getInstance().newTrace("Activity_" + javaClass.simpleName).run {
            start()
            this
        }

        val network = isNetworkConnect()

        // Without a connection the launch stops here: the dialog's listener finishes the activity,
        // and neither the root check nor loadInitialData runs.
        if (!network) {
            val message = getString(R.string.network_error)
            val dialog = com.bumptech.glide.b_2.E(message)
            dialog.show(supportFragmentManager)

            dialog.listener = { finish() }
            return
        }

        val rooting = isRooting()

        if (rooting) {
            val message = getString(R.string.rooting_error)
            val dialog = com.bumptech.glide.b_2.E(message)
            dialog.show(supportFragmentManager)

            dialog.listener = { finish() }
            return
        }

        // deepLinkUri is only overwritten when the intent carries data. handleLaunchFailure later
        // passes it to the login step.
        intent.data?.let {
            viewModel.deepLinkUri = it
        }

        // This is reached only after both checks pass. The launch steps then arrive through the
        // uiState collection set up in onCreate.
        viewModel.loadInitialData(this)
        perfWatch.stop()

    }

    override fun onDeepLink(uri: DeepLink) {

    }

    override fun onPushMessage(datas: PushMessage) {

    }


    override fun handleNewIntent(intent: Intent) {

    }


    /**
     * Returns true only when there is an active network. On Q and later, the capabilities of the
     * active network are null when none exists; older versions use the connected flag of the
     * active NetworkInfo. Any exception, such as a missing permission, counts as offline.
     */
    private fun isNetworkConnect(): Boolean {
        try {
            val manager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (manager.getNetworkCapabilities(manager.activeNetwork) == null) {
                    return false
                }
            } else {
                val activeNetworkInfo = manager.activeNetworkInfo
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
                    return false
                }
            }
        } catch (e: Exception) {
            return false
        }
        return true
    }

    private fun isRooting(): Boolean {
        // ── 1단계: 루팅 바이너리 경로 체크 ───────────────
        val hasRooting = try {
            // A hit on any one path ends the stage. File.exists also matches directories such as
            // /su/bin.
            val rooting       = listOf(
                "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su",
                "/system/xbin/su", "/system/usr/we-need-root/",
                "/data/local/xbin/su", "/data/local/bin/su",
                "/system/sd/xbin/su", "/system/bin/failsafe/su",
                "/data/local/su", "/su/bin/su", "/su/bin",
                "/system/xbin/daemonsu"
            )

            rooting.any { path -> File(path).exists() }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

        if (hasRooting) return true

        // ── 2단계: 루팅 패키지 체크 ──────────────────────
        val hasRootingPackage = try {
            val rootingPackages = listOf(
                "com.devadvance.rootcloak",
                "com.devadvance.rootcloakplus",
                "com.koushikdutta.superuser",
                "com.thirdparty.superuser",
                "eu.chainfire.supersu",
                "de.robv.android.xposed.installer",
                "com.saurik.substrate",
                "com.zachspong.temprootremovejb",
                "com.amphoras.hidemyroot",
                "com.amphoras.hidemyrootadfree",
                "com.formyhm.hiderootPremium",
                "com.formyhm.hideroot",
                "com.noshufou.android.su",
                "com.noshufou.android.su.elite",
                "com.yellowes.su",
                "com.topjohnwu.magisk",
                "com.kingroot.kinguser",
                "com.kingo.root",
                "com.smedialink.oneclickroot",
                "com.zhiqupk.root.global",
                "com.alephzain.framaroot"
            )
            val packageManager = packageManager
            // A package counts as installed when the lookup returns without NameNotFoundException.
            // From Android 13, the lookup goes through PackageQueryHelper with its flags. Any
            // other exception skips the inner catch, ends the whole scan and is treated as no
            // match.
            rootingPackages.any { pkg ->
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        val flags = PackageQueryHelper.flags()
                        PackageQueryHelper.queryPackage(
                            packageManager,
                            pkg,
                            flags
                        )
                    } else {
                        packageManager.getPackageInfo(pkg, 0)
                    }
                    true
                } catch (e: PackageManager.NameNotFoundException) {
                    false
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

        if (hasRootingPackage) return true

        // PackageManager 조회로 찾지 못하면 Runtime으로 보완 체크 시도
        return try {
            // If /system/xbin/which is absent, exec throws and the result is false.
            val process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
            try {
                // Any first line of output, which would be a path to su, means rooted. No output
                // gives null and so false.
                BufferedReader(InputStreamReader(process.inputStream, Charsets.UTF_8)).readLine() != null
            } catch (e: Exception) {
                e.printStackTrace()
                false
            } finally {
                // The process is destroyed whether or not reading succeeded.
                process.destroy()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

}

package com.rendania.partners

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Message
import android.os.Messenger
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import app.di.AppLifecycleTracker
import app.di.AppState
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.ViewRootImpl
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import partnerapi.PartnerApiServer
import java.io.File
import java.time.Duration
import java.util.UUID

/**
 * The README's run command: the host of the app. It starts the partner API stand-in, launches the manifest's
 * launcher intent under MainApplication, follows the activities the app starts, then prints what the screen shows
 * and saves target/screen.png. Not part of the test run (surefire excludes it; `-Dtest=AppHost` runs it).
 */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHost {

    @Test
    fun run() {
        serve()
        val activity = launch()
        println("== screen: ${activity.javaClass.name}")
        screenTexts(activity).forEach { println(it) }
        screenshot(activity, File("target/screen.png"))
        println("== screenshot: target/screen.png")
    }

    companion object {
        private var server: PartnerApiServer? = null

        /** Starts the partner API stand-in on [seed] for the running test; [end] stops it. */
        fun serve(seed: File = File("stubs/partnerapi/seed.json")) = PartnerApiServer.start(seed).also { server = it }

        /**
         * Starts the launcher intent and each activity the app starts after it, answering the first start's prompts as
         * a user does (the one button of an open dialog, "allow" for the permissions asked); returns the one left on
         * screen.
         */
        fun launch(seconds: Int = 15): Activity {
            val app = RuntimeEnvironment.getApplication()
            // a phone always has an ANDROID_ID; Robolectric's device has none
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f2a9c3e7b1d4a60")
            answered.clear()
            installPlayServices()
            return follow(null, app.packageManager.getLaunchIntentForPackage(app.packageName)!!, seconds)
        }

        /** A new device's start and a user's login with the seed account: the screen the app shows after it. */
        fun login(id: String = "partner01", password: String = "rendania2024!"): Activity {
            val login = launch(seconds = 8)
            type(login, "아이디", id)
            type(login, "비밀번호", password)
            tap(login, "로그인")
            return follow(login)
        }

        /** Lets the app run on from [from] (after a user's action there), following the activities it starts. */
        fun follow(from: Activity, seconds: Int = 8): Activity = follow(from, null, seconds)

        private val answered = mutableSetOf<Any>()

        /** The permissions the user denies when the app asks for them (the others are allowed); until [close]. */
        var deny = emptySet<String>()

        private val screens = mutableListOf<ActivityController<out Activity>>()

        /**
         * Closes the screens the app showed, as leaving the app does, and lets their last frames run: Compose keeps one UI
         * dispatcher for the whole JVM, and a frame it still waits for would keep the next test's screens from updating.
         * AppRunner calls it after each test.
         */
        @JvmStatic
        fun close() {
            screens.reversed().forEach { runCatching { it.close() } }
            screens.clear()
            deny = emptySet()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // the next test is a new process: AppCompat holds none of these screens and starts in the system's mode
            (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            // and the app's count of started screens begins at none (a screen left started would keep it in front)
            AppLifecycleTracker.startedActivityCount = 0
            AppLifecycleTracker.state = AppState.Background
        }

        /** After each test (AppRunner): its screens close, then the stand-in stops. */
        @JvmStatic
        fun end() {
            close()
            server?.stop()
            server = null
        }

        @Suppress("UNCHECKED_CAST")
        private fun follow(from: Activity?, first: Intent?, seconds: Int): Activity {
            val app = RuntimeEnvironment.getApplication()
            var intent = first
            var activity = from
            val started = listOfNotNull(from).toMutableList()
            // An exception no thread catches is the app crashing (Android's default handler ends the app); without
            // a default handler Crashlytics would end the whole test JVM.
            var crash: Throwable? = null
            Thread.setDefaultUncaughtExceptionHandler { _, e -> if (crash == null) crash = e }
            val end = System.currentTimeMillis() + seconds * 1000L
            while (System.currentTimeMillis() < end) {
                // an intent without a component is the system's (the permission prompt, answered below)
                if (intent?.component != null) {
                    val cls = Class.forName(intent.component!!.className) as Class<Activity>
                    val screen = Robolectric.buildActivity(cls, intent).setup()
                    screens += screen
                    activity = screen.get()
                    started += activity
                }
                Thread.sleep(100)
                step()
                // a screen that finished is destroyed, as the phone does soon after (no later recreate reaches it)
                screens.filter { it.get().isFinishing && !it.get().isDestroyed }.forEach { it.close() }
                crash?.let { throw AssertionError("the app crashed", it) }
                answer(activity!!, answered)
                intent = started.firstNotNullOfOrNull { shadowOf(it).nextStartedActivity } ?: shadowOf(app).nextStartedActivity
            }
            return activity!!
        }

        /**
         * Draws the activity's window once, as the screen does on a phone; Robolectric draws no frames itself, and Compose
         * lays out a changed screen when it is drawn.
         */
        fun frame(activity: Activity) {
            val root = activity.window.decorView
            root.draw(Canvas(Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)))
        }

        /** The Compose node that shows [text] (itself or inside it) and has the semantics [action]. */
        fun node(activity: Activity, text: String, action: SemanticsPropertyKey<*>): SemanticsNode {
            frame(activity)
            fun shows(n: SemanticsNode): Boolean = n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
                n.children.any { shows(it) }
            fun find(n: SemanticsNode): SemanticsNode? = n.children.firstNotNullOfOrNull { find(it) } ?: n.takeIf { action in it.config && shows(it) }
            fun roots(v: View): List<SemanticsNode> = when {
                v is ViewRootForTest -> listOf(v.semanticsOwner.unmergedRootSemanticsNode)
                v is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
                else -> emptyList()
            }
            // an open dialog's window lies above the activity's
            val windows = ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed().map { it.window!!.decorView } + activity.window.decorView
            // what lies below the fold of a scrolling list a user scrolls to
            repeat(10) {
                windows.flatMap { roots(it) }.firstNotNullOfOrNull { find(it) }?.let { return it }
                windows.flatMap { roots(it) }.flatMap { r -> generateSequence(listOf(r)) { l -> l.flatMap { it.children }.ifEmpty { null } }.flatten() }
                    .firstOrNull { SemanticsActions.ScrollBy in it.config }
                    ?.let { it.config[SemanticsActions.ScrollBy].action!!(0f, it.size.height / 2f); step(); frame(activity) }
            }
            return windows.flatMap { roots(it) }.firstNotNullOfOrNull { find(it) } ?: throw AssertionError("no \"$text\" on ${activity.javaClass.simpleName}: ${screenTexts(activity)}")
        }

        /** A user's typing into the text field labelled [label]: it takes the focus, then holds [text]. */
        fun type(activity: Activity, label: String, text: String) {
            val field = node(activity, label, SemanticsActions.SetText)
            field.config[SemanticsActions.RequestFocus].action!!()
            step()
            field.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
            step()
        }

        /** A user's tap on what shows [text]; a tap puts the window in touch mode, as a finger does. */
        fun tap(activity: Activity, text: String) {
            (activity.window.decorView.parent as ViewRootImpl).touchModeChanged(true)
            step()
            node(activity, text, SemanticsActions.OnClick).config[SemanticsActions.OnClick].action!!()
            step()
        }

        /**
         * Runs the main thread for 100 ms, its clock going on with the real one (not until it is idle: a running animation
         * such as a progress indicator asks for frames without end).
         */
        private fun step() {
            val looper = shadowOf(Looper.getMainLooper())
            val end = System.currentTimeMillis() + 100
            while (System.currentTimeMillis() < end) {
                if (looper.isIdle) {
                    Thread.sleep(5)
                    ShadowSystemClock.advanceBy(Duration.ofMillis(5))
                } else {
                    looper.runOneTask()
                }
            }
        }

        private const val PLAY_SERVICES = "com.google.android.gms"

        /**
         * Stands in for the phone's Google Play services, which Firebase messaging asks for the app's push token: a
         * package with the permission Firebase checks; [answer] replies to the token requests it broadcasts.
         */
        private fun installPlayServices() {
            shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
                packageName = PLAY_SERVICES
                // below 12000000 Firebase sends its requests with a Messenger for the reply
                @Suppress("DEPRECATION")
                versionCode = 11_000_000
                requestedPermissions = arrayOf("com.google.android.c2dm.permission.SEND")
                requestedPermissionsFlags = intArrayOf(PackageInfo.REQUESTED_PERMISSION_GRANTED)
                applicationInfo = ApplicationInfo().apply { packageName = PLAY_SERVICES }
            })
        }

        /** This device's push token, issued once as Play services do. */
        private val pushToken = "fcm-" + UUID.randomUUID()

        private fun answer(activity: Activity, answered: MutableSet<Any>) {
            // Play services: a token request gets the device's token, a delete request its confirmation
            shadowOf(activity.application).broadcastIntents
                .filter { it.action == "com.google.iid.TOKEN_REQUEST" && it.`package` == PLAY_SERVICES && answered.add(it) }
                .forEach { request ->
                    val key = if (request.getStringExtra("delete") == "1") "unregistered" else "registration_id"
                    val reply = Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra(key, request.getStringExtra("kid") + pushToken)
                    @Suppress("DEPRECATION")
                    (request.getParcelableExtra<Messenger>("google.messenger"))!!.send(Message.obtain().apply { obj = reply })
                }
            fun buttons(v: View): List<View> = when {
                v.visibility != View.VISIBLE -> emptyList()
                v is Button -> listOf(v)
                v is ViewGroup -> (0 until v.childCount).flatMap { buttons(v.getChildAt(it)) }
                else -> emptyList()
            }
            (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.filterIsInstance<DialogFragment>()
                ?.filter { answered.add(it) }
                ?.forEach { f -> f.dialog?.window?.decorView?.let { buttons(it) }?.singleOrNull()?.performClick() }
            shadowOf(activity).lastRequestedPermission?.takeIf { answered.add(it) }?.let { request ->
                val asked = request.requestedPermissions
                shadowOf(activity.application).grantPermissions(*asked.filter { it !in deny }.toTypedArray())
                activity.onRequestPermissionsResult(request.requestCode, asked, IntArray(asked.size) { if (asked[it] in deny) -1 else 0 })
            }
        }

        /** Visible texts of the views and of the Compose semantics tree, in screen order, then those of open dialogs. */
        fun screenTexts(activity: Activity): List<String> {
            frame(activity)
            val out = mutableListOf<String>()
            fun walk(n: SemanticsNode) {
                n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
                n.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
                n.children.forEach { walk(it) }
            }
            fun walk(v: View) {
                if (v.visibility != View.VISIBLE) return
                if (v is ViewRootForTest) walk(v.semanticsOwner.unmergedRootSemanticsNode)
                if (v is TextView && v.text.isNotEmpty()) out += v.text.toString()
                if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
            }
            walk(activity.window.decorView)
            // dialogs the screen shows have windows of their own
            (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.filterIsInstance<DialogFragment>()
                ?.forEach { f -> f.dialog?.window?.decorView?.let { walk(it) } }
            return out
        }

        /** The visible views of the activity's window, in screen order. */
        fun views(activity: Activity): List<View> {
            fun walk(v: View): List<View> = if (v.visibility != View.VISIBLE) emptyList()
                else listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { walk(g.getChildAt(it)) } } ?: emptyList())
            return walk(activity.window.decorView)
        }

        fun screenshot(activity: Activity, file: File) {
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            file.parentFile.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}

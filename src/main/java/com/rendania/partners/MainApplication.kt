/*
 * Sets up the application process. attachBaseContext installs secondary dex files when the VM
 * lacks multidex support. onCreate resolves the injected preferences through the Hilt component
 * manager, then configures crash reporting, DB_PARTNERS, ChannelIO, ChatManager, notification
 * channels, cache and download directories, theme and remote config. initializeInjector must run
 * before anything reads sharedPreferenceStorage, and it is also where super.onCreate() is called.
 * The lifecycle tracker registered in onCreate is unregistered in onTerminate.
 */
package com.rendania.partners

import androidx.core.app.NotificationChannelCompat
import dex.DexInstaller
import dagger.hilt.internal.GeneratedComponentManager
import storage.AppPreferences
import app.chat.ChatManager
import com.google.firebase.FirebaseApp
import app.di.AppLifecycleTracker
import app.di.CacheConfig
import app.di.ApplicationInjector
import app.di.RemoteConfigListener
import app.di.SingletonComponentImpl
import app.stats.AppAdapter
import app.util6.AppUtils
import app.util6.EmitContinuation
import com.bumptech.glide.b_2
import com.rendania.partners.db.DB_PARTNERS
import com.dordavel.channel.plugin.android.ChannelIO
import com.google.firebase.crashlytics.FirebaseCrashlytics
import androidx.core.app.NotificationManagerCompat
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.RemoteConfigComponent
import android.app.Application
import android.app.NotificationChannel
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.graphics.Typeface
import android.os.Build
import android.os.Environment
import android.util.Log
import java.io.File

class MainApplication : Application(), GeneratedComponentManager<Any?> {

    /**
     * Assigned only in initializeInjector. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sharedPreferenceStorage: AppPreferences
    /**
     * Makes the component lookup happen once even if initializeInjector is called again.
     * super.onCreate() still runs on every call.
     */
    var injected = false
    /**
     * Built eagerly with an AppAdapter wrapping this application. generatedComponent() simply
     * delegates to it.
     */
    val componentManager: ApplicationComponentManager = ApplicationComponentManager(AppAdapter(7, this))

    override fun generatedComponent(): Any? {
        return componentManager.generatedComponent()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        val installedApks = DexInstaller.installedApks
        Log.i("MultiDex", "Installing application")
        // Secondary dex files are only installed when the VM lacks multidex support
        if (DexInstaller.vmHasMultidexSupport) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.")
        } else {
            try {
                // A RuntimeException here is treated as a test context and becomes null, which
                // makes the method return without installing.
                val applicationInfo: ApplicationInfo? = try {
                    getApplicationInfo()
                } catch (e: RuntimeException) {
                    Log.w(
                        "MultiDex",
                        "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                        e
                    )
                    null
                }
                if (applicationInfo == null) {
                    Log.i(
                        "MultiDex",
                        "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled."
                    )
                    // Returning here also skips the "install done" log.
                    return
                }
                // Both paths come from applicationInfo: sourceDir and dataDir.
                DexInstaller.installDexes(this, File(applicationInfo.sourceDir), File(applicationInfo.dataDir))
            } catch (e: Exception) {
                Log.e("MultiDex", "MultiDex installation failure", e)
                // Any failure, including one from installDexes, is logged and rethrown with its
                // message, so startup stops rather than continuing without the secondary dex
                // files.
                throw RuntimeException("MultiDex installation failed (" + e.message + ").")
            }
            Log.i("MultiDex", "install done")
        }
    }

    fun initializeInjector() {
        if (!injected) {
            injected = true

            // provider2 on the singleton component supplies the object stored as the preferences.
            val spi2 = (componentManager.generatedComponent() as ApplicationInjector) as SingletonComponentImpl
            sharedPreferenceStorage = spi2.provider2.get() as AppPreferences
        }
        // super.onCreate() runs here, after injection, because onCreate calls this method instead
        // of calling super directly.
        super.onCreate()
    }

    override fun onCreate() {
        // Must come first. It assigns sharedPreferenceStorage, which themeMode is read from
        // further down.
        initializeInjector()

        registerActivityLifecycleCallbacks(AppLifecycleTracker)
        // Loaded once from assets into a static field on CacheConfig.
        CacheConfig.typeface = Typeface.createFromAsset(assets, "NotoSansKR-Regular-Hestia.otf")

        // If the Crashlytics component is missing, the next line throws NullPointerException and
        // onCreate stops there.
        val crashlytics_d: FirebaseCrashlytics? = FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java)
        val crashlytics: FirebaseCrashlytics = crashlytics_d
            ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
        // Turns crash report collection on and resolves the pending collection task
        val firebase_crashlytics_collection_enabled = true
        // Collection goes on at once and the flag is persisted in the Crashlytics preferences, so the
        // setting survives restarts.
        crashlytics.setCrashlyticsCollectionEnabled(firebase_crashlytics_collection_enabled)

        DB_PARTNERS(this)

        ChannelIO.initialize(this)
        ChannelIO.setDebugMode(false)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = NotificationManagerCompat.from(this)

            // The first strings of channel2 and channel3 are the same resources
            // NotificationReceiver passes as its channel id, so those channels must exist before
            // it posts.
            val channel1: NotificationChannelCompat = EmitContinuation.createChannel(this, getString(2132018623), getString(2132018624))
            val channel2: NotificationChannelCompat = EmitContinuation.createChannel(this, getString(2132018625), getString(2132018626))
            val channel3: NotificationChannelCompat = EmitContinuation.createChannel(this, getString(2132018620), getString(2132018621))
            val channel4: NotificationChannelCompat = EmitContinuation.createChannel(this, getString(2132017991), getString(2132017992))
            val channel5: NotificationChannelCompat = EmitContinuation.createChannel(this, getString(2132018618), getString(2132018619))

            val channelList: List<NotificationChannelCompat> = listOf(channel1, channel2, channel3, channel4, channel5)

            // Creates a platform channel for every channel spec
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !channelList.isEmpty()) {
                val channels = ArrayList<NotificationChannel?>(channelList.size)
                for (spec in channelList) {
                    val channel: NotificationChannel?
                    if (Build.VERSION.SDK_INT < 26) {
                        channel = null
                    } else {
                        // Each spec's values are copied into a platform NotificationChannel. Group
                        // is always cleared, badges always shown and lights always off, whatever
                        // the spec holds.
                        channel = NotificationChannel(spec.id, spec.name, spec.importance)
                        channel.setDescription(spec.description)
                        channel.setGroup(null)
                        channel.setShowBadge(true)
                        channel.setSound(spec.sound, spec.audioAttributes)
                        channel.enableLights(false)
                        channel.setLightColor(spec.lightColor)
                        channel.setVibrationPattern(spec.vibrationPattern)
                        channel.enableVibration(spec.shouldVibrate())
                    }
                    channels.add(channel)
                }
                // Registers all five channels in one call.
                notificationManager.createNotificationChannels(channels)
            }
        }

        try {
            // Temporary directory under the cache dir; its path goes to AppUtils.label. Any
            // exception is swallowed, and label is then not assigned here.
            val dir: File = File(cacheDir.path + "/rendania_temp/")
            if (!dir.mkdirs()) {
                dir.mkdirs()
            }

            AppUtils.label = dir.path
        } catch (e: Exception) {
        }

        // The !! throws if path is null. A blank path skips both setting AppUtils.emptyText and
        // creating the directory.
        val emptyText: String = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path!!
        if (emptyText.isNotBlank()) {
            val rename_text = "$emptyText/RendaNia/"
            val dir: File = File(rename_text)
            // File drops the trailing slash. With a downloads path of
            // /storage/emulated/0/Download, emptyText becomes
            // /storage/emulated/0/Download/RendaNia.
            AppUtils.emptyText = dir.path

            dir.mkdirs()
        }

        // Reads themeMode from the injected preferences and passes it to b_2.o, so
        // initializeInjector must already have run.
        b_2.o(sharedPreferenceStorage.themeMode)
        ChatManager.init(this)

        // Takes the "firebase" namespace instance from RemoteConfigComponent; !! throws if it is
        // absent.
        val firebaseTokenProvider: FirebaseRemoteConfig = FirebaseApp.getInstance().get(RemoteConfigComponent::class.java).get("firebase")!!
        // Two separate fetches are started, each with its own RemoteConfigListener tagged 1 or 0,
        // and each completes independently.
        firebaseTokenProvider.fetch().addOnCompleteListener(RemoteConfigListener(firebaseTokenProvider, 1))
        firebaseTokenProvider.fetch().addOnCompleteListener(RemoteConfigListener(firebaseTokenProvider, 0))
    }

    override fun onTerminate() {
        super.onTerminate()
        // Pairs with the registration made in onCreate.
        unregisterActivityLifecycleCallbacks(AppLifecycleTracker)
    }
}

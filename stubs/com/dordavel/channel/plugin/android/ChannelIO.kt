/*
 * Stands in for ChannelIO, the entry point of the Channel.io (Channel Talk) Android plugin, which is
 * not served here; the app has it under com.dordavel.channel.plugin.android. Only the members the app
 * calls. It keeps the plugin's state (the application context, the push token, the boot config with
 * the member profile, the listener) but talks to no Channel.io server: no chat, no badge events.
 */
package com.dordavel.channel.plugin.android

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import android.widget.Toast
import com.dordavel.channel.plugin.android.open.config.BootConfig
import com.dordavel.channel.plugin.android.open.listener.ChannelPluginListener

object ChannelIO {
    private const val TAG = "ChannelIO"

    private var appContext: Context? = null
    private var debugMode = false
    private var pushToken: String? = null
    private var listener: ChannelPluginListener? = null

    /** The config of the last boot, with its member id and profile; null while not booted. */
    @JvmStatic
    var bootConfig: BootConfig? = null
        private set

    @JvmStatic
    fun initialize(application: Application) {
        appContext = application.applicationContext
        // a new start of the app: nothing is booted yet
        bootConfig = null
    }

    @JvmStatic
    fun getAppContext(): Context? = appContext

    @JvmStatic
    fun setDebugMode(debugMode: Boolean) {
        this.debugMode = debugMode
    }

    @JvmStatic
    fun initPushToken(token: String?) {
        pushToken = token
    }

    @JvmStatic
    fun boot(bootConfig: BootConfig) {
        checkNotNull(appContext) { "ChannelIO.initialize() must be called before boot()" }
        this.bootConfig = bootConfig
        if (debugMode) Log.d(TAG, "booted: memberId=${bootConfig.memberId}, name=${bootConfig.profile?.name}")
    }

    @JvmStatic
    fun isBooted(): Boolean = bootConfig != null

    @JvmStatic
    fun setListener(listener: ChannelPluginListener?) {
        this.listener = listener
    }

    @JvmStatic
    fun shutdown() {
        bootConfig = null
    }

    /**
     * The plugin's messenger (its chat screens, fed by the Channel.io server) is not in this build, so
     * this only says that it is not available. The tree's ChWebViewActivity is the plugin's viewer for a
     * link in a chat message (its "url" extra), not the messenger: there is no page to open it with.
     */
    @JvmStatic
    fun showMessenger(activity: Activity) {
        Log.w(TAG, "showMessenger: the Channel.io messenger is not available (booted=${isBooted()})")
        Toast.makeText(activity, "채널톡 상담을 사용할 수 없습니다.", Toast.LENGTH_SHORT).show()
    }

    /** A Channel.io push carries provider "Channel.io" in its data. */
    @JvmStatic
    fun isChannelPushNotification(data: Map<String, String>): Boolean = data["provider"] == "Channel.io"

    @JvmStatic
    fun receivePushNotification(context: Context, data: Map<String, String>) {
        Log.w(TAG, "receivePushNotification: the Channel.io messenger is not available, push dropped: $data")
    }
}

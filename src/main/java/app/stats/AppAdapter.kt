package app.stats

import android.content.Context
import app.di.SingletonComponentImpl
import com.dordavel.channel.plugin.android.open.listener.ChannelPluginListener
import dagger.hilt.android.internal.managers.ComponentSupplier
import dagger.hilt.android.internal.modules.ApplicationContextModule

/**
 * One class for two small callbacks, chosen by kind: 7 supplies MainApplication's singleton
 * component to its ApplicationComponentManager (owner is the application), 6 is the Channel.io
 * listener MainViewModel installs (owner is its callback holder).
 */
class AppAdapter(val kind: Int, val owner: Any?) : ComponentSupplier, ChannelPluginListener {

    override fun get(): Any {
        when (kind) {
            7 -> return SingletonComponentImpl(ApplicationContextModule(owner as Context))
            else -> throw UnsupportedOperationException("AppAdapter($kind) supplies no component")
        }
    }
}

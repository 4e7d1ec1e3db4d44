package app.util6

import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat

object EmitContinuation {

    /**
     * A high-importance channel (heads-up, default sound, vibration) whose description repeats its
     * name. MainApplication creates the app's push channels with it on every start.
     */
    @JvmStatic
    fun createChannel(context: Context, id: String, name: String): NotificationChannelCompat {
        return NotificationChannelCompat.Builder(id, NotificationManagerCompat.IMPORTANCE_HIGH)
            .setName(name)
            .setDescription(name)
            .setVibrationEnabled(true)
            .build()
    }
}

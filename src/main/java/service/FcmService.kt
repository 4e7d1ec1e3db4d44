package service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.rendania.partners.fcm.PushReceiver
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the app's FCM service: the Hilt part of PushReceiver (its service component, and the injection of its
 * fields when the service is created), and every received message handed to onFcmReceiver together with its data
 * payload.
 */
abstract class FcmService : FirebaseMessagingService(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { ServiceComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        (generatedComponent() as ServiceInjector).injectPushReceiver(this as PushReceiver)
        super.onCreate()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        onFcmReceiver(remoteMessage, remoteMessage.data)
    }

    abstract fun onFcmReceiver(remoteMessage: RemoteMessage, data: MutableMap<String, String>)
}

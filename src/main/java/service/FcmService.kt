package service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * Base of the app's FCM service: every received message is handed to onFcmReceiver together with
 * its data payload.
 */
abstract class FcmService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        onFcmReceiver(remoteMessage, remoteMessage.data)
    }

    abstract fun onFcmReceiver(remoteMessage: RemoteMessage, data: MutableMap<String, String>)
}

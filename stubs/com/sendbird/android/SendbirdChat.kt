/*
 * Stands in for the Sendbird Chat SDK's entry point SendbirdChat (com.sendbird.sdk:sendbird-chat, not served
 * here), with the members the app calls; it answers from the SDK stand-in chat.sdk.PreferenceStore.
 */
package com.sendbird.android

import chat.sdk.PreferenceStore
import com.sendbird.android.user.User

object SendbirdChat {
    /** The connected user; null before connect and after disconnect. */
    val currentUser: User?
        get() = PreferenceStore.appConfig?.currentUser

    /** The app's channel handler registered under identifier hears no more events. */
    fun removeChannelHandler(identifier: String) {
        PreferenceStore.getChannelManager().handlerRegistry.unregister(identifier, false)
    }
}

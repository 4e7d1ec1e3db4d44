/*
 * Push message data whose fields all default, nesting a default InstancePushMessage().
 */
package com.rendania.partners.model

data class PushMessage(
    val messageType: String = "",
    val epid: Int = 0,
    val instancePushMessage: InstancePushMessage = InstancePushMessage()
)

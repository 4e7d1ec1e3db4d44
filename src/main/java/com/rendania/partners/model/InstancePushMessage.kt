/*
 * Carries a push message's text, image URL and action URL, each defaulting to empty.
 */
package com.rendania.partners.model

data class InstancePushMessage(
    val title: String = "",
    val desc: String = "",
    val imageUrl: String = "",
    val actionUrl: String = ""
)

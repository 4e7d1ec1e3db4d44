/*
 * Copies any Chat by dispatching to its variant's generated, shallow data-class copy.
 */
@file:JvmName("ChatKt")

package com.rendania.partners.model

fun Chat.copy(): Chat{
    return when(this){
        is Chat.UserChat -> this.copy()
        is Chat.FileChat -> this.copy()
    }
}

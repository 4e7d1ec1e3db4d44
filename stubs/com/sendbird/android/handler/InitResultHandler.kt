/*
 * Stands in for the Sendbird Chat SDK's InitResultHandler (com.sendbird.sdk:sendbird-chat, not served
 * here): how SendbirdChat.init reports back. The stand-in SDK only ever succeeds.
 */
package com.sendbird.android.handler

interface InitResultHandler {
    fun onInitSucceed()
}

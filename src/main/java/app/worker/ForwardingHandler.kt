/*
 * Adapts a DeliveryHandler to MessageHandler. Each handle call is not run inline but passed,
 * together with the wrapped handler, to UiHelpers.postToUiThread.
 */
package app.worker

import app.delivery.DeliveryHandler
import app.handler.MessageHandler
import app.message.FileMessage
import app.result.MessageResult
import app.rendania.util.UiHelpers

class ForwardingHandler(
    original: DeliveryHandler,
) : MessageHandler {
    val original: MessageHandler = original

    override fun handle(msg: FileMessage, result: MessageResult) {
        UiHelpers.postToUiThread({ handler: MessageHandler -> handler.handle(msg, result) }, original)
    }
}

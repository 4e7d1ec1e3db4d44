/*
 * Stands in for the Sendbird Chat SDK's SendbirdException (com.sendbird.sdk:sendbird-chat, not served
 * here), under the name most of the app's files import: an error of the chat SDK or its server, with
 * Sendbird's numeric code (8001xx/8002xx from the SDK, 400xxx from the server).
 */
package app.exception

open class SendbirdException(message: String?, val code: Int = 0, cause: Throwable? = null) :
    Exception(message, cause) {

    override fun toString(): String = "SendbirdException{code=$code, message=$message}"
}

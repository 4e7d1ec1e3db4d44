/*
 * Stands in for the Sendbird Chat SDK's SendbirdInvalidArgumentsException (com.sendbird.sdk:sendbird-chat,
 * not served here), under the name most of the app's files import: a call the SDK refuses for a bad
 * argument. Its code is always 800110 (invalid parameter). The Int the callers pass after the message is
 * the flags word of the compiled default-argument call; it selects nothing here.
 */
package app.exception

class InvalidParamException(message: String?, @Suppress("UNUSED_PARAMETER") flags: Int = 0) :
    SendbirdException(message, 800110)

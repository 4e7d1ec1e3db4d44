/*
 * Wraps the JSON parsed by ConnectionCommand in an AuthWrapper bound to the given configuration.
 */
package app.command

import app.auth.AuthConfig
import app.auth.AuthWrapper

class ReceiveWrappedCommand(context: AuthConfig, payload: String) :
    ConnectionCommand(payload) {
    val wrapper: AuthWrapper = AuthWrapper(context, json)
}

/*
 * A two-argument function reference whose invoke dispatches on the constructor's kind value. Kind
 * 0 casts the receiver to ChannelManager and creates a channel from a ChannelType and a
 * JsonObject. Kind 1 hands an Outcome and a Boolean to ChannelHandler.handle, and any other kind
 * hands them to ChannelCommandImpl.handle. The unchecked casts throw ClassCastException when the
 * receiver or the arguments do not match the chosen kind.
 */
package app.storage

import com.google.gson.JsonObject
import kotlin.jvm.internal.FunctionReferenceImpl
import app.channel.ChannelCommandImpl
import app.channel.ChannelHandler
import app.groupchannel.ChannelManager
import app.units.Outcome
import chat.channel.ChannelType

class ReferenceInvoker(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        return when (kind) {
            0 -> (receiver as ChannelManager).createChannel(p1 as ChannelType, p2 as JsonObject)
            1 -> (receiver as ChannelHandler).handle(p1 as Outcome, p2 as Boolean)
            else -> (receiver as ChannelCommandImpl).handle(p1 as Outcome, p2 as Boolean)
        }
    }
}

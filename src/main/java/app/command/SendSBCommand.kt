/*
 * Base for outgoing commands: subclasses build the body, and toJsonPayload stamps it with the
 * request id fixed at construction before serializing.
 */
package app.command

import app.auth.GsonHolder
import app.log.DebugLog
import app.protocol.Command2
import app.protocol.CommandType
import app.units.RequestConstants
import com.google.gson.JsonObject

abstract class SendSBCommand(val commandType: CommandType, requestId: String?) :
    Command2 {

    abstract fun buildBody(): JsonObject

    open fun isCancelOnSocketDisconnection(): Boolean = false

    open fun getResponseCommand(): ResponseCommand? = null

    val sessionKeyRequired: Boolean = commandType != CommandType.LOGI

    /**
     * A caller-supplied id is kept. Otherwise ack-required and EROR commands take the next value
     * of the shared counter (7 becomes "8"), and all other commands get an empty id.
     */
    val requestId: String = requestId ?: if (commandType.isAckRequired() || commandType == CommandType.EROR)
        RequestConstants.requestIdCounter.incrementAndGet().toString() else ""

    /**
     * buildBody runs anew on each call, and req_id is added even when it is empty.
     */
    fun toJsonPayload(): String = buildBody().apply { addProperty("req_id", requestId) }.also { DebugLog.log("toJson: $it") }.let { GsonHolder.gson.toJson(it) }

    final override fun toString(): String {
        return "SendSBCommand(commandType=$commandType, body=${buildBody()}, " +
                "cancelOnSocketDisconnection=${isCancelOnSocketDisconnection()}, " +
                "isSessionKeyRequired=$sessionKeyRequired, requestId='$requestId', payload='${toJsonPayload()}')"
    }
}

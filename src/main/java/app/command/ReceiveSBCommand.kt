/*
 * Models a received command whose raw payload is parsed once into a JSON object, from which the
 * request ids and unread count are read. fillRequestId can rewrite json, payload and requestId
 * together, so code that reads those should run after it.
 */
package app.command

import app.auth.GsonHolder
import app.log.DebugLog
import app.protocol.Command2
import app.protocol.CommandType
import com.google.gson.JsonObject

/**
 * [fromFallbackApi] 커맨드가 서버로부터 통신으로 전달되었는지 여부 (fallback API 이용하여 전달받음)
 * */
abstract class ReceiveSBCommand(val commandType: CommandType,var payload: String,val fromFallbackApi:Boolean) : Command2 {
    /**
     * A parse error, or a payload that is not a JSON object, yields an empty object instead of an
     * exception, so every later lookup falls back to its default.
     */
    val json = try {
        payload.parseJson().asJsonObject
    } catch (e: Exception) {
        JsonObject()
    }

    val requestIdInPayload: String
        get() = json.getStringOrDefault("request_id", "")

    var requestId: String? = json.getStringOrNull("req_id")

    val unreadCountCommand = if (json.has("unread_cnt")) {
        UnreadCountCommand(json)
    } else {
        null
    }

    open fun isAckRequired(): Boolean {
        // There is no else branch, so every CommandType must sit in one of the two groups; a new
        // constant will not compile until it is placed in one.
        return when (commandType) {
            CommandType.LOGI, CommandType.MCNT, CommandType.USEV, CommandType.EROR, CommandType.ENTR,
            CommandType.EXIT, CommandType.MACK, CommandType.TPST, CommandType.TPEN, CommandType.PING,
            CommandType.PONG, CommandType.EXPR, CommandType.UNRD -> {
                false
            }
            CommandType.MESG, CommandType.FILE, CommandType.ADMM, CommandType.BRDM,
            CommandType.MEDI, CommandType.AEDI, CommandType.FEDI,
            CommandType.MRCT, CommandType.READ, CommandType.DLVR, CommandType.SYEV,
            CommandType.DELM, CommandType.MTHD, CommandType.PEDI, CommandType.VOTE -> {
                true
            }
        }
    }

    fun fillRequestId() {
        DebugLog.log("command: [$commandType], ackRequired: ${commandType.isAckRequired()}, req_id: $requestId, request_id: $requestIdInPayload")
        if (!requestId.isNullOrEmpty()) {
            return
        }
        // Example: an ack-required command with payload {"request_id":"42"} and no req_id gains
        // req_id 42 in json, payload and requestId. This checks commandType.isAckRequired(), not
        // the overridable method above.
        if (commandType.isAckRequired() && requestIdInPayload.isNotEmpty()) {
            json.addProperty("req_id", requestIdInPayload)
            payload = GsonHolder.gson.toJson(json)
            requestId = requestIdInPayload
        }
    }

    override fun toString(): String {
        return "ReceiveSBCommand(commandType=$commandType, payload='$payload', fromFallbackApi=$fromFallbackApi, requestId=$requestId, requestIdInPayload='$requestIdInPayload', unreadCountCommand=$unreadCountCommand)"
    }
}

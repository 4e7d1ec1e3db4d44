/*
 * Converts Outcome values to and from JSON with Gson. TokenChangeToken is the left side and
 * ResultCallbackAdapter is the right side. Subclasses supply the four hooks that read and write
 * the inner values, and this class handles the wrapping.
 */
package json.either

import java.lang.reflect.Type

import app.units.Outcome
import app.units.ResultCallbackAdapter
import app.units.TokenChangeToken

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

/**
 * Serializes an either value as a JSON object with a single "left" or "right" member.
 * With [supportCompat], a bare value is also accepted and read as left first, then as right.
 */
abstract class EitherSerializer (private val supportCompat:Boolean):JsonSerializer<Outcome<*, *>>,JsonDeserializer<Outcome<*, *>>{

    /**
     * For example, {"left":5} yields TokenChangeToken(deserializeLeft(context, 5)). A JSON object
     * with neither key falls through to the compat path below.
     */
    override fun deserialize(jsonElement: JsonElement, type: Type, context: JsonDeserializationContext):Outcome<*, *>? {
        if(jsonElement is JsonObject){
            val json = jsonElement.asJsonObject
            // "left" is checked first, so an object that has both keys is read as a left value and
            // "right" is ignored.
            if(json.has("left")){
                val value = json.get("left")
                val left = deserializeLeft(context, value)
                return TokenChangeToken(left)
            }else if(json.has("right") ){
                val value = json.get("right")
                val right = deserializeRight(context, value)
                return ResultCallbackAdapter(right)
            }

        }
        // In compat mode, any element not handled above is tried as a bare value. For example,
        // "abc" becomes a left value if deserializeLeft returns non-null for it, and otherwise it
        // is tried as right.
        if(supportCompat){
            try{
                val deserializedLeft = deserializeLeft(context, jsonElement)
                // A null result counts as no match, just as an exception does, and moves on to the
                // right attempt.
                if (deserializedLeft is Any) {
                    return TokenChangeToken(deserializedLeft)
                }
            }catch (th:Exception){
                // not a left value, try right
            }
            try{
                val deserializedRight = deserializeRight(context, jsonElement)
                if(deserializedRight is Any) {
                    return ResultCallbackAdapter(deserializedRight)
                }
            }catch (th:Exception){
                // neither form matched
            }
        }
        // This is reached when nothing matched, or always when compat is off and the element has
        // no usable key. Gson then sees null.
        return null
    }

    /**
     * Gets the raw member value, or the whole element in compat mode. It may return null or throw
     * to reject it.
     */
    abstract fun deserializeLeft(context: JsonDeserializationContext, json: JsonElement):Any?


    abstract fun deserializeRight(context: JsonDeserializationContext, json: JsonElement):Any?


    abstract fun serializeLeft(context: JsonSerializationContext, value: Any?):JsonElement


    abstract fun serializeRight(context: JsonSerializationContext, value: Any?):JsonElement


    /**
     * Produces a one-member object whose key matches the Outcome subtype, which is the form that
     * deserialize reads first.
     */
    override fun serialize(either: Outcome<*, *>, type: Type, context: JsonSerializationContext):JsonElement {
        val json = JsonObject()

        if(either is TokenChangeToken){
            json.add("left", serializeLeft(context, either.value))
        }else if(either is ResultCallbackAdapter) {
            json.add("right", serializeRight(context, either.value))
        }
        // An Outcome that is neither subtype is written as an empty object. Reading it back
        // returns null unless compat mode accepts it as a bare value.
        return json
    }


}

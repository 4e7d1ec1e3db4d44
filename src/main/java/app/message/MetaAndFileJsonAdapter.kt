/*
 * Converts between JSON objects and one of two value types, picked once by the constructor's kind:
 * kind 0 reads and writes a key plus a value list as a MessageMetaArray, and every other kind
 * reads and writes a single path as a File. Both directions dispatch on the same kind, so one
 * instance handles only one type. serialize casts src without checking, so an object that doesn't
 * match the kind throws ClassCastException.
 */
package app.message

import android.support.v4.media.session.a_2
import java.io.File
import java.lang.reflect.Type
import x5.JsonDeserializationContext
import x5.JsonDeserializer
import x5.JsonElement
import x5.JsonObject
import x5.JsonSerializationContext
import x5.JsonSerializer

/** Kind 0 converts a [MessageMetaArray], any other kind converts a [File] by its path. */
class MetaAndFileJsonAdapter(private val kind: Int) : JsonDeserializer<Any>, JsonSerializer<Any> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Any? {
        return when (kind) {
            0 -> {
                // In both branches, input that is not a JSON object yields null instead of
                // throwing.
                if (json !is JsonObject) null
                else {
                    val objectMap = json.asJsonObject
                    val key = a_2.P("key", objectMap) ?: return null
                    MessageMetaArray(key, a_2.A("value", objectMap))
                }
            }

            else -> {
                if (json !is JsonObject) null
                else a_2.P("path", json.asJsonObject)?.let { File(it) }
            }
        }
    }

    override fun serialize(src: Any, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        return when (kind) {
            0 -> {
                (src as MessageMetaArray).toJsonObject()
            }

            else -> {
                JsonObject().apply { addProperty("path", (src as File).path) }
            }
        }
    }
}

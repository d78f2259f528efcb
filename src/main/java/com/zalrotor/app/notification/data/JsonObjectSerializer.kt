/*
 * Lets a JsonObject be written and read as raw JSON by handing it straight to the Json format's
 * own encoder and decoder. Any other format is rejected with an exception.
 */
package com.zalrotor.app.notification.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

// Passes a JsonObject through unchanged; only usable with the Json format.
object JsonObjectSerializer : KSerializer<JsonObject> {
    override val descriptor: SerialDescriptor = JsonPrimitive.serializer().descriptor
    /**
     * encodeJsonElement returns Unit, so the elvis branch runs only when the encoder is not a
     * JsonEncoder, and then it throws IllegalStateException.
     */
    override fun serialize(encoder: Encoder, value: JsonObject) {
        (encoder as? JsonEncoder)?.encodeJsonElement(value as JsonElement)
            ?: error("This serializer can be used only with Json")
    }
    override fun deserialize(decoder: Decoder): JsonObject {
        val jsonDecoder = decoder as? JsonDecoder
            ?: error("This serializer can be used only with Json")
        // A decoded element that is not an object, such as an array or a string, fails this cast
        // with ClassCastException.
        return jsonDecoder.decodeJsonElement() as JsonObject
    }
}

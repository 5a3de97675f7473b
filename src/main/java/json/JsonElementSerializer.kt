/*
 * Encodes and decodes any JSON element. Decoding hands off to the JSON-aware decoder, and encoding
 * picks the serializer that matches the element's runtime subtype.
 */
package json

import androidx.savedstate.serialization.a_2
import descriptors.Descriptor
import descriptors.DescriptorImpl
import descriptors.DescriptorKind
import encoding.ValueDecoder
import encoding.ValueEncoder
import serialization.ValueSerializer
import support.CloseableUtils
import app.adn.util.AdnUtils

public object JsonElementSerializer : ValueSerializer<JsonElement2> {
    /**
     * Named "kotlinx.serialization.json.JsonElement" with kind INSTANCE and no element
     * descriptors.
     */
    override val descriptor: DescriptorImpl = CloseableUtils.buildDescriptor("kotlinx.serialization.json.JsonElement", DescriptorKind.INSTANCE, arrayOf<Descriptor>(),
        a_2(3))

    override fun deserialize(decoder: ValueDecoder): JsonElement2 = AdnUtils.requireJsonDecoder(decoder).decodeJsonElement()

    override fun serialize(encoder: ValueEncoder, value: JsonElement2) {
        // Its return value is dropped. The writes below go through the plain encoder.
        AdnUtils.requireJsonEncoder(encoder)
        // Dispatches on the runtime subtype. A value that is none of the three writes nothing.
        when (value) {
            is JsonPrimitive -> encoder.encodeSerializableValue(JsonPrimitiveSerializer, value)
            is JsonObject -> encoder.encodeSerializableValue(JsonObjectSerializer, value)
            is JsonArray -> encoder.encodeSerializableValue(JsonArraySerializer, value)
        }
    }
}

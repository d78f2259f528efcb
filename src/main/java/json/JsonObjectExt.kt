package json

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/**
 * The value of the first of [keys] that holds a non-blank string. Keys are tried in order;
 * missing, JSON null and blank values are skipped.
 */
fun JsonObject.getFirstNonBlankString(vararg keys: String): String? =
    keys.asSequence()
        .mapNotNull { key -> (this[key] as? JsonPrimitive)?.contentOrNull?.takeIf(String::isNotBlank) }
        .firstOrNull()

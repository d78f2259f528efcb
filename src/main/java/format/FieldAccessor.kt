/*
 * Reads and writes one mutable property on any instance. get throws when the value is null, and
 * setIfAbsent writes only into an unset property.
 */
package format

import kotlin.reflect.KMutableProperty1

class FieldAccessor(
    val field: KMutableProperty1<Any?, Any?>,
    val name: String,
) {
    constructor(field: KMutableProperty1<Any?, Any?>) : this(field, field.name)

    fun get(instance: Any?): Any {
        val value = field.get(instance)
        return value ?: error("Field $name is not set")
    }

    fun setIfAbsent(
        instance: Any?,
        value: Any?,
    ): Any? {
        val existing = field.get(instance)
        // Returns null when it stored the value or the value was already equal, and otherwise
        // returns the existing value unchanged.
        return when (existing) {
            null -> {
                field.set(instance, value)
                null
            }
            value -> null
            else -> existing
        }
    }
}

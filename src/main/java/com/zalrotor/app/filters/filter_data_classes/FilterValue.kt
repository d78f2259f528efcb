/*
 * Holds a filter's value as one of six serializable variants (text, whole number, boolean,
 * decimal, or a list of text or whole numbers) and converts it to a chip id string or to a JSON
 * element. Both conversions match exhaustively on the sealed subclasses, so any new variant must
 * be handled in each.
 */
package com.zalrotor.app.filters.filter_data_classes

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

@Serializable
sealed class FilterValue {
	@Serializable
	data class StringValue(val value: String)        : FilterValue()

	@Serializable
	data class IntValue(val value: Int)              : FilterValue()

	@Serializable
	data class BooleanValue(val value: Boolean)      : FilterValue()

	/**
	 * The chip value truncates toward zero, so 3.9 gives "3".
	 */
	@Serializable
	data class DoubleValue(val value: Double)        : FilterValue()

	@Serializable
	data class StringListValue(val values: List<String>) : FilterValue()

	/**
	 * An empty list gives a null chip value and an empty JSON array.
	 */
	@Serializable
	data class IntListValue(val values: List<Int>)       : FilterValue()

	/**
	 * The value of a single-choice chip as text (the first one of a list), for callers that read
	 * it as an id; a boolean has none.
	 */
	fun getChipValueAsLong(): String? = when (this) {
		is StringValue     -> value
		is IntValue        -> value.toString()
		is DoubleValue     -> value.toLong().toString()
		is StringListValue -> values.firstOrNull()
		is IntListValue    -> values.firstOrNull()?.toString()
		is BooleanValue    -> null
	}

	/**
	 * Emits only the bare primitive or array, with no variant tag, so IntValue(1) yields 1 while
	 * StringValue("1") yields "1".
	 */
	fun toJsonElement(): JsonElement {
		return when (this) {
			is StringValue           -> JsonPrimitive(this.value)
			is IntValue              -> JsonPrimitive(this.value)
			is BooleanValue          -> JsonPrimitive(this.value)
			is DoubleValue           -> JsonPrimitive(this.value)
			is StringListValue       -> JsonArray(this.values.map { JsonPrimitive(it) })
			is IntListValue          -> JsonArray(this.values.map { JsonPrimitive(it) })
		}
	}
}

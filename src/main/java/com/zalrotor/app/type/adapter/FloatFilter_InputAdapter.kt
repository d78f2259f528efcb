/*
 * Writes a FloatFilter's comparison operators into a query's variables. Each writeInputField call
 * emits its key only if the operand is Present, so the JSON keeps the call order.
 * NullableAnyAdapter writes every operand, is among them, as its runtime value, so 4.5 is written
 * as 4.5 and a Present null as null.
 */
package com.zalrotor.app.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.zalrotor.app.type.FloatFilter

/** Writes a [FloatFilter] as the input object of a query's variables; an absent field is left out. */
object FloatFilter_InputAdapter : Adapter<FloatFilter> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FloatFilter {
    // Input objects are never decoded here; any call throws.
    throw IllegalStateException("Input type used in output type position")
  }

  /**
   * Only fields are written here; a parent's obj() wrapper adds the surrounding braces.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: FloatFilter) {
    writeInputField(writer, customScalarAdapters, "eq", value.eq, NullableAnyAdapter)
    writeInputField(writer, customScalarAdapters, "gt", value.gt, NullableAnyAdapter)
    writeInputField(writer, customScalarAdapters, "gte", value.gte, NullableAnyAdapter)
    writeInputField(writer, customScalarAdapters, "in", value.`in`, NullableAnyAdapter)
    writeInputField(writer, customScalarAdapters, "is", value.`is`, NullableAnyAdapter)
    writeInputField(writer, customScalarAdapters, "lt", value.lt, NullableAnyAdapter)
    writeInputField(writer, customScalarAdapters, "lte", value.lte, NullableAnyAdapter)
    writeInputField(writer, customScalarAdapters, "neq", value.neq, NullableAnyAdapter)
  }
}

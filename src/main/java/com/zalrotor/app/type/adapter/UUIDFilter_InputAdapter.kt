/*
 * Serializes a UUIDFilter's equality, inequality, membership and is operators, each written only
 * when Present and in the order of the calls. The eq and neq operands go through
 * NullableStringAdapter, so UUIDs travel as text.
 */
package com.zalrotor.app.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.zalrotor.app.type.UUIDFilter

/** Writes a [UUIDFilter] as the input object of a query's variables; an absent field is left out. */
object UUIDFilter_InputAdapter : Adapter<UUIDFilter> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UUIDFilter {
    // Never decoded; any read throws.
    throw IllegalStateException("Input type used in output type position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UUIDFilter) {
    writeInputField(writer, customScalarAdapters, "eq", value.eq, NullableStringAdapter)
    // The list may be null, but its elements must be non-null strings; an empty list is written as
    // [].
    writeInputField(writer, customScalarAdapters, "in", value.`in`, StringAdapter.list().nullable())
    writeInputField(writer, customScalarAdapters, "is", value.`is`, NullableAnyAdapter)
    writeInputField(writer, customScalarAdapters, "neq", value.neq, NullableStringAdapter)
  }
}

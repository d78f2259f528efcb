/*
 * Serializes a BooleanFilter as an operator object holding at most two keys, eq then is, each
 * written only when Present. The eq operand goes through NullableBooleanAdapter and the is operand
 * through FilterIs_ResponseAdapter, so is appears as the enum's raw name.
 */
package com.zalrotor.app.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.nullable
import com.zalrotor.app.type.BooleanFilter

/** Writes a [BooleanFilter] as the input object of a query's variables; an absent field is left out. */
object BooleanFilter_InputAdapter : Adapter<BooleanFilter> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BooleanFilter {
    // Only the writing direction exists for this input type, so reading always throws.
    throw IllegalStateException("Input type used in output type position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: BooleanFilter) {
    writeInputField(writer, customScalarAdapters, "eq", value.eq, NullableBooleanAdapter)
    writeInputField(writer, customScalarAdapters, "is", value.`is`, FilterIs_ResponseAdapter.nullable())
  }
}

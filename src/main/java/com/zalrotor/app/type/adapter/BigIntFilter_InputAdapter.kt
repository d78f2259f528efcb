/*
 * Turns a BigIntFilter into the operator object of a query variable. Each operator is handed to
 * writeInputField in the order below, which skips Absent ones, so JSON keys appear in this order
 * and only for Present values. NullableAnyAdapter writes the operands as whatever value they hold.
 */
package com.zalrotor.app.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.nullable
import com.zalrotor.app.type.BigIntFilter

/** Writes a [BigIntFilter] as the input object of a query's variables; an absent field is left out. */
object BigIntFilter_InputAdapter : Adapter<BigIntFilter> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BigIntFilter {
    // Reading a BigIntFilter from a response is not supported, so any attempt throws immediately.
    throw IllegalStateException("Input type used in output type position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: BigIntFilter) {
    // For example, gte = Present(10) with everything else Absent yields only the key gte with the
    // value 10.
    writeInputField(writer, customScalarAdapters, "eq", value.eq, NullableAnyAdapter)
    writeInputField(writer, customScalarAdapters, "gt", value.gt, NullableAnyAdapter)
    writeInputField(writer, customScalarAdapters, "gte", value.gte, NullableAnyAdapter)
    writeInputField(writer, customScalarAdapters, "in", value.`in`, NullableAnyAdapter)
    writeInputField(writer, customScalarAdapters, "is", value.`is`, FilterIs_ResponseAdapter.nullable())
    writeInputField(writer, customScalarAdapters, "lt", value.lt, NullableAnyAdapter)
    writeInputField(writer, customScalarAdapters, "lte", value.lte, NullableAnyAdapter)
    writeInputField(writer, customScalarAdapters, "neq", value.neq, NullableAnyAdapter)
  }
}

/*
 * Serializes a StringFilter's comparison and pattern operators, writing each Present one under its
 * key in the order of the calls below and skipping Absent ones. Most operands are single strings
 * written through NullableStringAdapter; in is a list, and is goes through NullableAnyAdapter.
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
import com.zalrotor.app.type.StringFilter

/** Writes a [StringFilter] as the input object of a query's variables; an absent field is left out. */
object StringFilter_InputAdapter : Adapter<StringFilter> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StringFilter {
    // Reading is unsupported for this input type and throws immediately.
    throw IllegalStateException("Input type used in output type position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: StringFilter) {
    writeInputField(writer, customScalarAdapters, "eq", value.eq, NullableStringAdapter)
    writeInputField(writer, customScalarAdapters, "gt", value.gt, NullableStringAdapter)
    writeInputField(writer, customScalarAdapters, "gte", value.gte, NullableStringAdapter)
    writeInputField(writer, customScalarAdapters, "ilike", value.ilike, NullableStringAdapter)
    // The list itself may be null and is then written as JSON null, but each element goes through
    // StringAdapter and must be a non-null string; ["a","b"] is written as a JSON array of those
    // two strings.
    writeInputField(writer, customScalarAdapters, "in", value.`in`, StringAdapter.list().nullable())
    writeInputField(writer, customScalarAdapters, "iregex", value.iregex, NullableStringAdapter)
    // The is operand has no fixed type here, so its JSON shape follows the runtime value it holds.
    writeInputField(writer, customScalarAdapters, "is", value.`is`, NullableAnyAdapter)
    writeInputField(writer, customScalarAdapters, "like", value.like, NullableStringAdapter)
    writeInputField(writer, customScalarAdapters, "lt", value.lt, NullableStringAdapter)
    writeInputField(writer, customScalarAdapters, "lte", value.lte, NullableStringAdapter)
    writeInputField(writer, customScalarAdapters, "neq", value.neq, NullableStringAdapter)
    writeInputField(writer, customScalarAdapters, "regex", value.regex, NullableStringAdapter)
    writeInputField(writer, customScalarAdapters, "startsWith", value.startsWith, NullableStringAdapter)
  }
}

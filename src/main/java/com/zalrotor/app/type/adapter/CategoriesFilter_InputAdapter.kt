/*
 * Serializes a CategoriesFilter that mixes scalar operands with nested filter objects. The id and
 * nodeId operands go out through NullableAnyAdapter as their runtime values. The name and
 * created_at operands are delegated to StringFilter_InputAdapter and DatetimeFilter_InputAdapter,
 * and the obj() wrapper opens and closes a nested object around the fields those adapters write.
 */
package com.zalrotor.app.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.zalrotor.app.type.CategoriesFilter

/** Writes a [CategoriesFilter] as the input object of a query's variables; an absent field is left out. */
object CategoriesFilter_InputAdapter : Adapter<CategoriesFilter> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CategoriesFilter {
    // Never used for decoding; it throws if a response tries to read this type.
    throw IllegalStateException("Input type used in output type position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CategoriesFilter) {
    writeInputField(writer, customScalarAdapters, "id", value.id, NullableAnyAdapter)
    writeInputField(writer, customScalarAdapters, "name", value.name, StringFilter_InputAdapter.obj().nullable())
    writeInputField(writer, customScalarAdapters, "created_at", value.created_at, DatetimeFilter_InputAdapter.obj().nullable())
    writeInputField(writer, customScalarAdapters, "nodeId", value.nodeId, NullableAnyAdapter)
  }
}

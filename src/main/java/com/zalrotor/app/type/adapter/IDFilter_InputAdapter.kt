package com.zalrotor.app.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.zalrotor.app.type.IDFilter

/** Writes a [IDFilter] as the input object of a query's variables; an absent field is left out. */
object IDFilter_InputAdapter : Adapter<IDFilter> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IDFilter {
    throw IllegalStateException("Input type used in output type position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: IDFilter) {
    writeInputField(writer, customScalarAdapters, "eq", value.eq, NullableAnyAdapter)
  }
}

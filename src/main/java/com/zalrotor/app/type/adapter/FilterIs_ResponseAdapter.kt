package com.zalrotor.app.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrotor.app.type.FilterIs

/** A [FilterIs] as its GraphQL enum name; an unknown name reads as UNKNOWN__. */
object FilterIs_ResponseAdapter : Adapter<FilterIs> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FilterIs =
      FilterIs.safeValueOf(reader.nextString()!!)

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: FilterIs) {
    writer.value(value.rawValue)
  }
}

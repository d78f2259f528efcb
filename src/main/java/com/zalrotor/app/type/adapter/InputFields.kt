package com.zalrotor.app.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter

/** One field of an input object: written (null included) when [value] is present, left out when absent. */
@Suppress("UNCHECKED_CAST")
internal fun <T> writeInputField(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, name: String, value: Optional<*>, adapter: Adapter<T>) {
  if (value is Optional.Present<*>) {
    writer.name(name)
    adapter.toJson(writer, customScalarAdapters, value.value as T)
  }
}

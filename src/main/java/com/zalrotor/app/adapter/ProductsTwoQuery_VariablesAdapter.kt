/*
 * Writes the query's variables as JSON name/value pairs. first is always emitted, while after,
 * filter and orderBy are emitted only when the caller wrapped them in Optional.Present, so an
 * Absent value leaves the key out entirely rather than sending null.
 */
package com.zalrotor.app.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.zalrotor.app.type.adapter.ProductsFilter_InputAdapter
import com.zalrotor.app.type.adapter.ProductsOrderBy_InputAdapter

public object ProductsTwoQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: com.zalrotor.app.ProductsTwoQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit {
    writer.name("first")
    IntAdapter.toJson(writer, customScalarAdapters, value.first)
    // Present(null) still passes this check, so an explicitly null after is sent as JSON null;
    // present() unwraps the Optional before the nullable adapter writes the inner value.
    if (value.after is Optional.Present) {
      writer.name("after")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.after)
    }
    if (value.filter is Optional.Present) {
      writer.name("filter")
      ProductsFilter_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.filter)
    }
    if (value.orderBy is Optional.Present) {
      writer.name("orderBy")
      ProductsOrderBy_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.orderBy)
    }
  }
}

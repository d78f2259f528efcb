/*
 * Writes the variables of a ProductsQuery as JSON keys in a fixed order. The key first is always
 * written, while after, filter and orderBy are written only when their Optional is Present.
 */
package com.zalrotor.app.adapter

import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.zalrotor.app.ProductsQuery
import com.zalrotor.app.type.adapter.ProductsFilter_InputAdapter
import com.zalrotor.app.type.adapter.ProductsOrderBy_InputAdapter

object ProductsQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: ProductsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("first")
    IntAdapter.toJson(writer, customScalarAdapters, value.first)
    // An Absent value leaves the key out entirely, whereas Present(null) writes an explicit null;
    // present() unwraps the Optional before the inner adapter writes it.
    if (value.after is Optional.Present) {
      writer.name("after")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters,
          value.after)
    }
    if (value.filter is Optional.Present) {
      writer.name("filter")
      ProductsFilter_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.filter)
    }
    if (value.orderBy is Optional.Present) {
      writer.name("orderBy")
      // orderBy is a nullable list of input objects, each element written by
      // ProductsOrderBy_InputAdapter inside obj().
      ProductsOrderBy_InputAdapter.obj().list().nullable().present().toJson(writer,
          customScalarAdapters, value.orderBy)
    }
  }
}

/*
 * Writes FilteredProductsQuery's variables as JSON fields. first is always written, while after,
 * filter and orderBy are written only when their Optional is Present.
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
import com.zalrotor.app.FilteredProductsQuery
import com.zalrotor.app.type.adapter.ProductsFilter_InputAdapter
import com.zalrotor.app.type.adapter.ProductsOrderBy_InputAdapter

object FilteredProductsQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: FilteredProductsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("first")
    IntAdapter.toJson(writer, customScalarAdapters, value.first)
    // Optional.Absent omits the key entirely, while Present(null) still writes it as JSON null
    // through the nullable adapter. The two cases therefore reach the server differently.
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
      // orderBy is a nullable list of ProductsOrderBy input objects, each written by
      // ProductsOrderBy_InputAdapter.
      ProductsOrderBy_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.orderBy)
    }
  }
}

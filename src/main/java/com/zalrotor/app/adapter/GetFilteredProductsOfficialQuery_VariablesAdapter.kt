/*
 * Writes the query's variables as JSON entries: first is always written as an Int, while after,
 * filter and orderBy are written only when set. Filter and ordering inputs use their own input
 * adapters.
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
import com.zalrotor.app.GetFilteredProductsOfficialQuery
import com.zalrotor.app.type.adapter.ProductsFilter_InputAdapter
import com.zalrotor.app.type.adapter.ProductsOrderBy_InputAdapter

object GetFilteredProductsOfficialQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: GetFilteredProductsOfficialQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // first is required, so it is written with no presence check.
    writer.name("first")
    IntAdapter.toJson(writer, customScalarAdapters, value.first)

    // Optional variables are only written when they were explicitly set
    if (value.after is Optional.Present) {
      writer.name("after")
      // present() unwraps Optional.Present; a Present that holds null writes after as JSON null.
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.after)
    }

    if (value.filter is Optional.Present) {
      writer.name("filter")
      ProductsFilter_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.filter)
    }

    if (value.orderBy is Optional.Present) {
      writer.name("orderBy")
      // orderBy is written as a nullable list of input objects, each one through
      // ProductsOrderBy_InputAdapter.
      ProductsOrderBy_InputAdapter.obj().list().nullable().present().toJson(writer, customScalarAdapters, value.orderBy)
    }
  }
}

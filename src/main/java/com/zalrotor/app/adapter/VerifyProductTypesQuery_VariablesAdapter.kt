/*
 * Writes the query's variables as JSON. The only variable is filter. It is written only when it is
 * Optional.Present, so an absent filter leaves the key out of the output.
 */
package com.zalrotor.app.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.zalrotor.app.VerifyProductTypesQuery
import com.zalrotor.app.type.adapter.ProductsFilter_InputAdapter

object VerifyProductTypesQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: VerifyProductTypesQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    if(value.filter is Optional.Present) {
      writer.name("filter")
      // nullable() lets a Present(null) filter be written as an explicit JSON null.
      ProductsFilter_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.filter)
    }
  }
}

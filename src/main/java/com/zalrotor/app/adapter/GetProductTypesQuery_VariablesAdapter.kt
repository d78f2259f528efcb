/*
 * Writes GetProductTypesQuery's variables as JSON name-value pairs, and its single variable,
 * subcategoryFilter, is emitted only when set.
 */
package com.zalrotor.app.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.zalrotor.app.GetProductTypesQuery
import com.zalrotor.app.type.adapter.Product_typesFilter_InputAdapter

public object GetProductTypesQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: GetProductTypesQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // An Optional.Absent filter writes nothing, so the key is left out entirely; present() unwraps
    // the Present value and nullable() allows an explicit null.
    if (value.subcategoryFilter is Optional.Present) {
      writer.name("subcategoryFilter")
      Product_typesFilter_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.subcategoryFilter)
    }
  }
}

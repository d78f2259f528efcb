/*
 * Serializes the variables of GetSubcategoriesQuery to JSON; categoryFilter is its only variable,
 * written through the filter's input adapter wrapped to take a nullable, present value.
 */
package com.zalrotor.app.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.zalrotor.app.GetSubcategoriesQuery
import com.zalrotor.app.type.adapter.SubcategoriesFilter_InputAdapter

public object GetSubcategoriesQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    value: GetSubcategoriesQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // An Absent filter writes nothing, so the key is left out entirely rather than sent as null.
    if (value.categoryFilter is Optional.Present) {
      writer.name("categoryFilter")
      SubcategoriesFilter_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.categoryFilter)
    }
  }
}

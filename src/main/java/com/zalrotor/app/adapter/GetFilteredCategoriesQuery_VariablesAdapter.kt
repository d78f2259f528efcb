/*
 * Writes the variables of GetFilteredCategoriesQuery as JSON fields: first every time, and filter
 * only when it was supplied. The enclosing object is opened by the caller, since only names and
 * values are written here.
 */
package com.zalrotor.app.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.zalrotor.app.GetFilteredCategoriesQuery
import com.zalrotor.app.type.adapter.CategoriesFilter_InputAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "RedundantVisibilityModifier")
object GetFilteredCategoriesQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: GetFilteredCategoriesQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("first")
    IntAdapter.toJson(writer, customScalarAdapters, value.first)

    // Optional.Absent omits the filter key entirely, while Optional.Present(null) writes "filter":
    // null. present() unwraps the Present value, and nullable() handles the null inside it.
    if(value.filter is Optional.Present) {
      writer.name("filter")
      CategoriesFilter_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.filter)
    }
  }
}

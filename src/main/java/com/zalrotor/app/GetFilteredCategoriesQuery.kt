/*
 * Describes the GetFilteredCategories GraphQL query for Apollo Kotlin. The constructor holds the
 * query variables, serializeVariables passes them to the generated variables adapter, and
 * adapter() turns the JSON response into the nested Data, CategoriesCollection, Edge and Node
 * classes. rootField() ties that response shape to the generated selection set, and id(),
 * document() and name() return the companion constants.
 */
package com.zalrotor.app

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrotor.app.adapter.GetFilteredCategoriesQuery_ResponseAdapter
import com.zalrotor.app.adapter.GetFilteredCategoriesQuery_VariablesAdapter
import com.zalrotor.app.selections.GetFilteredCategoriesQuerySelections
import com.zalrotor.app.type.CategoriesFilter

data class GetFilteredCategoriesQuery(
  val first: Int,
  val filter: Optional<CategoriesFilter?> = Optional.Absent,
) : Query<GetFilteredCategoriesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    GetFilteredCategoriesQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, false)
  }

  override fun adapter(): Adapter<Data> = GetFilteredCategoriesQuery_ResponseAdapter.Data.obj()

  /**
   * The root is named data and typed as the schema's Query type, and its children come from the
   * generated selections, which have to match the fields in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
          name = "data", type = com.zalrotor.app.type.Query.type)
      .selections(GetFilteredCategoriesQuerySelections.__root)
      .build()

  data class Data(
    val categoriesCollection: CategoriesCollection?,
  ) : Query.Data

  data class CategoriesCollection(
    val edges: List<Edge>,
  )

  data class Edge(
    val node: Node,
  )

  data class Node(
    val id: Any,
    val name: String,
  )


  companion object {
    const val OPERATION_ID: String =
        "c0d77b8cb7472531ff70a4a2996d45d1a6385b7f43c09574c9021758e4eb570c"

    val OPERATION_DOCUMENT: String
      get() = "query GetFilteredCategories(${'$'}first: Int!, ${'$'}filter: categoriesFilter) { categoriesCollection(first: ${'$'}first, filter: ${'$'}filter) { edges { node { id name } } } }"

    const val OPERATION_NAME: String = "GetFilteredCategories"
  }
}

/*
 * Defines the GraphQL query that reads the subcategories collection, optionally narrowed by a
 * filter variable, together with the typed result it parses into. The runtime sends the text from
 * document(), writes categoryFilter through serializeVariables, and decodes the response with
 * adapter() into the nested Data, SubcategoriesCollection, Edge and Node classes. rootField()
 * supplies the same selection tree for code that walks fields rather than JSON.
 */
package com.zalrotor.app

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrotor.app.adapter.GetSubcategoriesQuery_ResponseAdapter
import com.zalrotor.app.adapter.GetSubcategoriesQuery_VariablesAdapter
import com.zalrotor.app.selections.GetSubcategoriesQuerySelections
import com.zalrotor.app.type.SubcategoriesFilter

/**
 * As a data class, two queries with the same categoryFilter are equal; Optional.Absent is a
 * separate state from Optional.Present(null), which carries an explicit null.
 */
data class GetSubcategoriesQuery(
  val categoryFilter: Optional<SubcategoriesFilter?> = Optional.Absent
) : Query<GetSubcategoriesQuery.Data> {

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters
  ) {
    // Variable writing is left to the generated adapter, which reads categoryFilter from this
    // instance.
    GetSubcategoriesQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, false)
  }

  override fun adapter(): Adapter<Data> = GetSubcategoriesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.zalrotor.app.type.Query.type
  )
  .selections(GetSubcategoriesQuerySelections.__root)
  .build()

  data class Data(
    val subcategoriesCollection: SubcategoriesCollection?
  ) : Query.Data

  data class SubcategoriesCollection(
    val edges: List<Edge>
  )

  data class Edge(
    val node: Node
  )

  /**
   * The id and category_id fields are typed Any, so callers must cast them, and category_id may be
   * null while id and name may not.
   */
  data class Node(
    val id: Any,
    val category_id: Any?,
    val name: String
  )

  companion object {
    const val OPERATION_ID: String =
        "a1e42d66b41de73ed4088651b040b700396a3eb11f0a25a076fbc73fe39238f8"

    /**
     * The backslash keeps $categoryFilter literal GraphQL variable syntax instead of Kotlin
     * interpolation.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query GetSubcategories(\$categoryFilter: subcategoriesFilter) { subcategoriesCollection(filter: \$categoryFilter) { edges { node { id category_id name } } } }"

    const val OPERATION_NAME: String = "GetSubcategories"
  }
}

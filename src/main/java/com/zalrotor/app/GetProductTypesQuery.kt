/*
 * Describes the GetProductTypes GraphQL query for Apollo Kotlin, which takes one optional filter
 * and reads product types together with their subcategory and that subcategory's category.
 * Variables go out through the generated variables adapter, and the response adapter maps the
 * nested edges into Data down to Categories. rootField() links that shape to the generated
 * selections, and the companion constants supply the id, the query text and the name.
 */
package com.zalrotor.app

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrotor.app.adapter.GetProductTypesQuery_ResponseAdapter
import com.zalrotor.app.adapter.GetProductTypesQuery_VariablesAdapter
import com.zalrotor.app.selections.GetProductTypesQuerySelections
import com.zalrotor.app.type.Product_typesFilter

data class GetProductTypesQuery(
  val subcategoryFilter: Optional<Product_typesFilter?> = Optional.Absent,
) : Query<GetProductTypesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    GetProductTypesQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, false)
  }

  override fun adapter(): Adapter<Data> = GetProductTypesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = com.apollographql.apollo3.api.CompiledField.Builder(
          name = "data", type = com.zalrotor.app.type.Query.type)
      .selections(GetProductTypesQuerySelections.__root)
      .build()

  data class Data(
    val product_typesCollection: Product_typesCollection?,
  ) : Query.Data

  data class Product_typesCollection(
    val edges: List<Edge>,
  )

  data class Edge(
    val node: Node,
  )

  /**
   * Only id is non-null, so a product type can come back without a subcategory_id or a
   * subcategories object.
   */
  data class Node(
    val id: Any,
    val subcategory_id: Any?,
    val subcategories: Subcategories?,
  )

  data class Subcategories(
    val category_id: Any?,
    val categories: Categories?,
  )

  data class Categories(
    val id: Any,
  )


  companion object {
    const val OPERATION_ID: String =
        "d798498433895c7fdfc193c2fd2b66a74f1b08b5bcf29019fec00a511de050e2"

    val OPERATION_DOCUMENT: String
      get() = "query GetProductTypes(${'$'}subcategoryFilter: product_typesFilter) { product_typesCollection(filter: ${'$'}subcategoryFilter) { edges { node { id subcategory_id subcategories { category_id categories { id } } } } } }"

    const val OPERATION_NAME: String = "GetProductTypes"
  }
}

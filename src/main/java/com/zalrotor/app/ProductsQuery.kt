/*
 * Describes a cursor-paged GraphQL query over a products collection. The constructor carries the
 * variables, and serializeVariables hands them to the variables adapter. adapter() parses the
 * reply into nested Data, ProductsCollection, Edge and Node objects whose fields mirror the
 * selection in the document text. id() returns the same string as OPERATION_ID.
 */
package com.zalrotor.app

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrotor.app.adapter.ProductsQuery_ResponseAdapter
import com.zalrotor.app.adapter.ProductsQuery_VariablesAdapter
import com.zalrotor.app.selections.ProductsQuerySelections
import com.zalrotor.app.type.ProductsFilter
import com.zalrotor.app.type.ProductsOrderBy

import java.io.IOException

data class ProductsQuery(
  val first: Int,
  val after: Optional<Any?> = Optional.Absent,
  val filter: Optional<ProductsFilter?> = Optional.Absent,
  val orderBy: Optional<List<ProductsOrderBy>?> = Optional.Absent,
) : Query<ProductsQuery.Data> {

  override fun id(): String =
      "8d9f2b2222bebbabbcf15e2684eab1afecd68ea8f62e993bb8d546cbdf649a7d"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters
  ): Unit = ProductsQuery_VariablesAdapter.serializeVariables(writer,
      this, customScalarAdapters, false)

  override fun adapter(): Adapter<Data> = ProductsQuery_ResponseAdapter.Data.obj()

  /**
   * Roots the compiled selection tree at the "data" field of the Query type, using the generated
   * ProductsQuerySelections, so it must stay in step with the document's selection set.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", type =
      com.zalrotor.app.type.Query.type).selections(ProductsQuerySelections.__root).build()

  data class Data(
    val productsCollection: ProductsCollection?,
  ) : Query.Data

  data class ProductsCollection(
    val edges: List<Edge>,
    val pageInfo: PageInfo,
  )

  data class Edge(
    val cursor: String,
    val node: Node,
  )

  data class Node(
    val id: Any,
    val title: String,
    val description: String?,
    val price: Any,
    val condition: String?,
    val county: String?,
    val area: String?,
    val created_at: Any?,
    val profile_image_id: String,
    val seller_id: Any,
    val product_type_id: Any?,
    val product_types: Product_types?,
  )

  data class Product_types(
    val subcategory_id: Any?,
    val subcategories: Subcategories?,
  )

  data class Subcategories(
    val category_id: Any?,
  )

  /**
   * Selected alongside edges, so one response carries both the page's items and whether more
   * follow, plus the cursor string at the page's end.
   */
  data class PageInfo(
    val hasNextPage: Boolean,
    val endCursor: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "8d9f2b2222bebbabbcf15e2684eab1afecd68ea8f62e993bb8d546cbdf649a7d"

    /**
     * A getter, so the string is rebuilt on each access; ${'$'} emits a literal dollar sign so
     * Kotlin does not read $first as a template.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "query Products(${'$'}first: Int!, ${'$'}after: Cursor, ${'$'}filter: productsFilter, ${'$'}orderBy: [productsOrderBy!]) { productsCollection(first: ${'$'}first, after: ${'$'}after, filter: ${'$'}filter, orderBy: ${'$'}orderBy) { edges { cursor node { id title description price condition county area created_at profile_image_id seller_id product_type_id product_types { subcategory_id subcategories { category_id } } } } pageInfo { hasNextPage endCursor } } }"

    const val OPERATION_NAME: String = "Products"
  }
}

/*
 * Defines the ProductsTwo GraphQL query, which pages through productsCollection. An Apollo client
 * takes the operation text, id and name from the companion constants. It writes the constructor's
 * variables to JSON through serializeVariables and parses the reply with the response adapter into
 * the nested Data, ProductsCollection, Edge and Node classes. rootField exposes the same selection
 * tree as a CompiledField rooted at the Query type.
 */
package com.zalrotor.app

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrotor.app.adapter.ProductsTwoQuery_ResponseAdapter
import com.zalrotor.app.adapter.ProductsTwoQuery_VariablesAdapter
import com.zalrotor.app.selections.ProductsTwoQuerySelections
import com.zalrotor.app.type.ProductsFilter
import com.zalrotor.app.type.ProductsOrderBy

/**
 * Only first is required; the other variables default to Optional.Absent, which leaves them out of
 * the request, whereas Optional.Present(null) sends an explicit null.
 */
data class ProductsTwoQuery(
  val first: Int,
  val after: Optional<Any?> = Optional.Absent,
  val filter: Optional<ProductsFilter?> = Optional.Absent,
  val orderBy: Optional<List<ProductsOrderBy>?> = Optional.Absent,
) : Query<ProductsTwoQuery.Data> {

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = ProductsTwoQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.zalrotor.app.type.Query.type
  ).selections(ProductsTwoQuerySelections.__root).build()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    ProductsTwoQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, false)
  }

  data class Data(
    val productsCollection: ProductsCollection?,
  ) : Query.Data

  data class ProductsCollection(
    val edges: List<Edge>,
    val pageInfo: PageInfo,
  )

  data class Edge(
    val cursor: kotlin.String,
    val node: Node,
  )

  data class Node(
    val id: Any,
    val title: kotlin.String,
    val description: kotlin.String?,
    val price: Any,
    val condition: kotlin.String?,
    val county: kotlin.String?,
    val area: kotlin.String?,
    val created_at: Any?,
    val profile_image_id: kotlin.String,
    val seller_id: Any,
    val product_type_id: Any?,
    val product_types: Product_types?,
  )

  /**
   * To fetch the next page, pass endCursor back as after while hasNextPage is true; for example,
   * first = 20 with a returned endCursor asks for the 20 edges that follow that cursor.
   */
  data class PageInfo(
    val hasNextPage: kotlin.Boolean,
    val endCursor: kotlin.String?,
  )

  data class Product_types(
    val subcategory_id: Any?,
    val subcategories: Subcategories?,
  )

  data class Subcategories(
    val category_id: Any?,
  )

  companion object {
    const val OPERATION_ID: kotlin.String =
        "9854d2edd0cb67e90d98ad757c005717a404aac4ea6b9759d6c71ac3a413a915"

    /**
     * This is a getter rather than a constant, so the string is rebuilt on each read; each ${'$'}
     * yields a literal dollar sign instead of starting a Kotlin template.
     */
    val OPERATION_DOCUMENT: kotlin.String
      get() =
        "query ProductsTwo(${'$'}first: Int!, ${'$'}after: Cursor, ${'$'}filter: productsFilter, ${'$'}orderBy: [productsOrderBy!]) { productsCollection(first: ${'$'}first, after: ${'$'}after, filter: ${'$'}filter, orderBy: ${'$'}orderBy) { edges { cursor node { id title description price condition county area created_at profile_image_id seller_id product_type_id product_types { subcategory_id subcategories { category_id } } } } pageInfo { hasNextPage endCursor } } }"

    const val OPERATION_NAME: kotlin.String = "ProductsTwo"
  }
}

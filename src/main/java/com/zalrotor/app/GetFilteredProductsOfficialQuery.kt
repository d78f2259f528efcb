/*
 * Defines one paged GraphQL query over productsCollection for the Apollo Kotlin runtime. The
 * constructor holds the variables, and serializeVariables hands them to a variables adapter.
 * adapter() parses the JSON response into the nested Data, ProductsCollection, Edge and Node
 * classes. id, document and name return the companion constants, and rootField gives the runtime
 * the selection tree for the whole response.
 */
package com.zalrotor.app

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrotor.app.adapter.GetFilteredProductsOfficialQuery_ResponseAdapter
import com.zalrotor.app.adapter.GetFilteredProductsOfficialQuery_VariablesAdapter
import com.zalrotor.app.selections.GetFilteredProductsOfficialQuerySelections
import com.zalrotor.app.type.ProductsFilter
import com.zalrotor.app.type.ProductsOrderBy

/**
 * first is required, matching Int! in the document, while the three Optional variables default to
 * Absent, which leaves them out of the request, unlike Present(null), which sends an explicit
 * null.
 */
data class GetFilteredProductsOfficialQuery(
  val first: Int,
  val after: Optional<Any?> = Optional.Absent,
  val filter: Optional<ProductsFilter?> = Optional.Absent,
  val orderBy: Optional<List<ProductsOrderBy>?> = Optional.Absent,
) : Query<GetFilteredProductsOfficialQuery.Data> {

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters
  ) {
    GetFilteredProductsOfficialQuery_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, false)
  }

  override fun adapter(): Adapter<Data> =
      GetFilteredProductsOfficialQuery_ResponseAdapter.Data.obj()

  /**
   * Roots the selection tree at a field named data typed as the schema's Query, so parsing and
   * caching follow the generated selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.zalrotor.app.type.Query.type
  )
  .selections(GetFilteredProductsOfficialQuerySelections.__root)
  .build()
  
  /**
   * productsCollection is nullable, so callers must check it before reading edges or pageInfo.
   */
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
  
  /**
   * Fields typed Any are custom scalars with no mapped Kotlin type; nullable fields mirror
   * nullable schema fields.
   */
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
    val is_locked_for_zalrotor_delivery: Boolean?,
    val is_negotiable: Boolean?,
    val is_zalrotor_delivery: Boolean?,
  )
  
  data class Product_types(
    val subcategory_id: Any?,
    val subcategories: Subcategories?,
  )
  
  data class Subcategories(
    val category_id: Any?,
  )
  
  /**
   * A cursor from this page can be passed back as the after variable to request the following
   * page.
   */
  data class PageInfo(
    val hasNextPage: Boolean,
    val endCursor: String?,
  )

  companion object {
    /**
     * Returned by id() to identify this operation apart from its text.
     */
    const val OPERATION_ID: String =
        "a195c2a8152def1e62042b1dad7c22d905ea69a1464ab1668677a8533efc6bf8"

    /**
     * Each ${'$'} yields a literal dollar sign for a GraphQL variable; the selected fields must
     * match the data classes and response adapter.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query GetFilteredProductsOfficial(${'$'}first: Int!, ${'$'}after: Cursor, ${'$'}filter: productsFilter, ${'$'}orderBy: [productsOrderBy!]) { productsCollection(first: ${'$'}first, after: ${'$'}after, filter: ${'$'}filter, orderBy: ${'$'}orderBy) { edges { cursor node { id title description price condition county area created_at profile_image_id seller_id product_type_id product_types { subcategory_id subcategories { category_id } } is_locked_for_zalrotor_delivery is_negotiable is_zalrotor_delivery } } pageInfo { hasNextPage endCursor } } }"

    /**
     * Must equal the operation name written in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "GetFilteredProductsOfficial"
  }
}

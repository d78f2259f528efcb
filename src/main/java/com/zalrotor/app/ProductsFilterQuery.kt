/*
 * Defines a GraphQL query with no variables that fetches every product's title and the typename of
 * its attributes collection. Because nothing varies, equality and hashing depend only on the
 * class, and serializeVariables writes nothing. The runtime parses the response through adapter()
 * into Data, ProductsCollection, Edge and Node.
 */
package com.zalrotor.app

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrotor.app.adapter.ProductsFilterQuery_ResponseAdapter
import com.zalrotor.app.selections.ProductsFilterQuerySelections

class ProductsFilterQuery : Query<ProductsFilterQuery.Data> {

  // No variables: all instances are equal
  override fun equals(other: Any?): Boolean = other != null && other.javaClass == javaClass

  /**
   * Matches equals by giving every instance the class's hash, so all instances fall in one bucket
   * as one key.
   */
  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters
  ) {
    // This operation doesn't have any variables
  }

  override fun adapter(): Adapter<Data> = ProductsFilterQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.zalrotor.app.type.Query.type
  )
  .selections(ProductsFilterQuerySelections.__root)
  .build()

  data class Data(
    val productsCollection: ProductsCollection?
  ) : Query.Data

  data class ProductsCollection(
    val edges: List<Edge>
  )

  data class Edge(
    val node: Node
  )

  /**
   * The title field is never null, while product_attributesCollection may be null.
   */
  data class Node(
    val title: String,
    val product_attributesCollection: Product_attributesCollection?
  )

  /**
   * Only __typename is selected, so this object says whether a product has an attributes
   * collection, not what it holds.
   */
  data class Product_attributesCollection(
    val __typename: String
  )

  companion object {
    const val OPERATION_ID: String =
        "afb2314621d40ea4c142240c6f58f291ab53c731c6f458ae744e3bc82c5e2121"

    val OPERATION_DOCUMENT: String
      get() =
        "query productsFilter { productsCollection { edges { node { title product_attributesCollection { __typename } } } } }"

    /**
     * This value must equal the name inside OPERATION_DOCUMENT, including the lowercase first
     * letter.
     */
    const val OPERATION_NAME: String = "productsFilter"
  }
}

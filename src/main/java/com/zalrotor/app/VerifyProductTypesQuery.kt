/*
 * Defines a GraphQL query that fetches products, optionally filtered, and reads back each
 * product's id and product_type_id. When executed, Apollo writes the filter through the variables
 * adapter and sends the document text. It then parses the response with the Data adapter into the
 * nested Data, ProductsCollection, Edge and Node classes.
 */
package com.zalrotor.app

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrotor.app.adapter.VerifyProductTypesQuery_ResponseAdapter
import com.zalrotor.app.adapter.VerifyProductTypesQuery_VariablesAdapter
import com.zalrotor.app.selections.VerifyProductTypesQuerySelections
import com.zalrotor.app.type.ProductsFilter

/**
 * Leaving filter as Optional.Absent means the caller supplies no filter value.
 */
class VerifyProductTypesQuery(
  val filter: Optional<ProductsFilter?> = Optional.Absent,
) : Query<VerifyProductTypesQuery.Data> {

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters
  ) {
    VerifyProductTypesQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, false)
  }

  override fun adapter(): Adapter<Data> = VerifyProductTypesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.zalrotor.app.type.Query.type
  ) 
    .selections(VerifyProductTypesQuerySelections.__root)
    .build()

  /**
   * productsCollection is nullable, so callers must handle a missing collection before reading
   * edges.
   */
  data class Data(
    val productsCollection: ProductsCollection?,
  ) : Query.Data

  data class ProductsCollection(
    val edges: List<Edge>,
  )

  data class Edge(
    val node: Node,
  )

  /**
   * Both fields are typed Any, so callers must cast them to use them.
   */
  data class Node(
    val id: Any,
    val product_type_id: Any?,
  )

  companion object {
    const val OPERATION_ID: String =
        "08d6902545695990284c0cdf961a817297a7197c6f5c4917d9754f5d42a76ec2"

    const val OPERATION_NAME: String = "VerifyProductTypes"

    /**
     * The $filter variable here corresponds to the filter constructor property.
     */
    val OPERATION_DOCUMENT: String =
        "query VerifyProductTypes(\$filter: productsFilter) { productsCollection(filter: \$filter) { edges { node { id product_type_id } } } }"
  }
}

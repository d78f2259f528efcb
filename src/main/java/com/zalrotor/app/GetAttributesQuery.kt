/*
 * Defines the GetAttributes GraphQL query for Apollo. It supplies the operation text, name and id,
 * writes no variables, and parses responses through GetAttributesQuery_ResponseAdapter into Data,
 * then AttributesCollection, then edges, then Node with id and name.
 */
package com.zalrotor.app

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.zalrotor.app.adapter.GetAttributesQuery_ResponseAdapter
import com.zalrotor.app.selections.GetAttributesQuerySelections

class GetAttributesQuery : Query<GetAttributesQuery.Data> {

  // No variables: all instances are equal
  override fun equals(other: Any?): Boolean = other != null && other.javaClass == javaClass

  /**
   * The hash depends only on the class, matching the class-based equals, so any two instances hash
   * alike and act as one key.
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

  /**
   * obj() wraps the generated Data adapter so that it reads the response's data object.
   */
  override fun adapter(): Adapter<Data> = GetAttributesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.zalrotor.app.type.Query.type
  )
  .selections(GetAttributesQuerySelections.__root)
  .build()

  data class Data(
    val attributesCollection: AttributesCollection?
  ) : Query.Data

  data class AttributesCollection(
    val edges: List<Edge>
  )

  data class Edge(
    val node: Node
  )

  data class Node(
    val id: Any,
    val name: String
  )

  companion object {
    const val OPERATION_ID: String =
        "8d6f09a1aba30d290c2882d25c592ba187f8c5faa372afe8a8222eb01e76752a"

    /**
     * A getter returns this string on each access instead of storing it as a const.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query GetAttributes { attributesCollection { edges { node { id name } } } }"

    const val OPERATION_NAME: String = "GetAttributes"
  }
}

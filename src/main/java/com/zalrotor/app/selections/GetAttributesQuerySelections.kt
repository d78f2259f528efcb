/*
 * Describes the selection tree for fetching attributes: attributesCollection, its edges, and each
 * node's id and name. No pageInfo or cursor is selected, and none of the collection's arguments is
 * bound to a variable. Child lists are declared above the parents that reference them, because
 * object properties are initialised in declaration order.
 */
package com.zalrotor.app.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrotor.app.type.Attributes
import com.zalrotor.app.type.AttributesConnection
import com.zalrotor.app.type.AttributesEdge
import com.zalrotor.app.type.GraphQLString
import com.zalrotor.app.type.UUID

object GetAttributesQuerySelections {
  /**
   * Both node fields are non-null: id uses the UUID scalar and name is a string.
   */
  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id", 
      type = UUID.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "name", 
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node", 
      type = Attributes.type.notNull()
    ).selections(__node
    ).build()
  )

  private val __attributesCollection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges", 
      type = AttributesEdge.type.notNull().list().notNull()
    ).selections(__edges
    ).build()
  )

  /**
   * All six connection arguments carry null instead of a CompiledVariable, so this selection gives
   * callers nothing to set for filtering, paging or ordering.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "attributesCollection", 
      type = AttributesConnection.type
    ).arguments(listOf(
        CompiledArgument.Builder("after", null
        ).build(), 
        CompiledArgument.Builder("before", null
        ).build(), 
        CompiledArgument.Builder("filter", null
        ).build(), 
        CompiledArgument.Builder("first", null
        ).build(), 
        CompiledArgument.Builder("last", null
        ).build(), 
        CompiledArgument.Builder("orderBy", null
        ).build()
        )
    ).selections(__attributesCollection
    ).build()
  )
}

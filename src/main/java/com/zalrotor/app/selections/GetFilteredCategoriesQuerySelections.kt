/*
 * Describes the selection tree for a filtered category lookup: categoriesCollection, with edges
 * whose nodes hold a BigInt id and a name. Only filter and first are taken from the operation's
 * variables. The caller therefore chooses which categories match and how many come back, but
 * cannot page onward, because no cursor or pageInfo is selected.
 */
package com.zalrotor.app.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrotor.app.type.BigInt
import com.zalrotor.app.type.Categories
import com.zalrotor.app.type.CategoriesConnection
import com.zalrotor.app.type.CategoriesEdge
import com.zalrotor.app.type.GraphQLString

object GetFilteredCategoriesQuerySelections {
  /**
   * Category ids use the BigInt scalar, whereas the product and attribute selections fetch UUID
   * ids. Code that handles ids from both must account for the two scalar types.
   */
  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id", 
      type = BigInt.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "name", 
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node", 
      type = Categories.type.notNull()
    ).selections(__node
    ).build()
  )

  /**
   * edges is [CategoriesEdge!]!, so a filter that matches nothing yields an empty list rather than
   * null.
   */
  private val __categoriesCollection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges", 
      type = CategoriesEdge.type.notNull().list().notNull()
    ).selections(__edges
    ).build()
  )

  /**
   * filter and first read the variables named filter and first. after, before, last and orderBy
   * stay null, so no cursor position or ordering is requested.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "categoriesCollection", 
      type = CategoriesConnection.type
    ).arguments(listOf(
        CompiledArgument.Builder("after", null
        ).build(), 
        CompiledArgument.Builder("before", null
        ).build(), 
        CompiledArgument.Builder("filter",
        CompiledVariable("filter")
        ).build(), 
        CompiledArgument.Builder("first",
        CompiledVariable("first")
        ).build(), 
        CompiledArgument.Builder("last", null
        ).build(), 
        CompiledArgument.Builder("orderBy", null
        ).build()
        )
    ).selections(__categoriesCollection
    ).build()
  )
}

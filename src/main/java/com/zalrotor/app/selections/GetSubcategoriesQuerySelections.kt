/*
 * Describes the selection tree for listing subcategories under a category filter:
 * subcategoriesCollection, its edges, and each node's BigInt id, nullable category_id and non-null
 * name. The filter argument is fed from a variable named categoryFilter, and all other arguments
 * are null. Callers therefore cannot page or order the list. Child lists precede their parents
 * because object properties are initialised in declaration order.
 */
package com.zalrotor.app.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrotor.app.type.BigInt
import com.zalrotor.app.type.GraphQLString
import com.zalrotor.app.type.Subcategories
import com.zalrotor.app.type.SubcategoriesConnection
import com.zalrotor.app.type.SubcategoriesEdge

object GetSubcategoriesQuerySelections {
  /**
   * category_id may be null, so a subcategory can arrive without a parent category id, while id
   * and name are always present.
   */
  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id", 
      type = BigInt.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "category_id", 
      type = BigInt.type
    ).build(), 
    CompiledField.Builder(
      name = "name", 
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node", 
      type = Subcategories.type.notNull()
    ).selections(__node
    ).build()
  )

  /**
   * edges is [SubcategoriesEdge!]!. No pageInfo is selected, so the response does not say whether
   * more rows exist.
   */
  private val __subcategoriesCollection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges", 
      type = SubcategoriesEdge.type.notNull().list().notNull()
    ).selections(__edges
    ).build()
  )

  /**
   * The value supplied for the operation variable categoryFilter becomes the filter argument of
   * subcategoriesCollection. If that variable is renamed in the operation, the CompiledVariable
   * name here must change with it.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "subcategoriesCollection", 
      type = SubcategoriesConnection.type
    ).arguments(listOf(
        CompiledArgument.Builder("after", null
        ).build(), 
        CompiledArgument.Builder("before", null
        ).build(), 
        CompiledArgument.Builder("filter",
        CompiledVariable("categoryFilter")
        ).build(), 
        CompiledArgument.Builder("first", null
        ).build(), 
        CompiledArgument.Builder("last", null
        ).build(), 
        CompiledArgument.Builder("orderBy", null
        ).build()
        )
    ).selections(__subcategoriesCollection
    ).build()
  )
}

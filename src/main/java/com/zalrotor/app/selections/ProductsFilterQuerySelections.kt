/*
 * Describes the selection set of a products query as a tree of Apollo compiled fields:
 * productsCollection, then its edges, then each node's title and its product_attributesCollection,
 * of which only __typename is taken. Each private list is built leaf first and passed into its
 * parent's selections(), ending in __root. Apollo walks __root when it reads or writes this
 * query's data in its normalized cache.
 */
package com.zalrotor.app.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrotor.app.type.GraphQLString
import com.zalrotor.app.type.Product_attributesConnection
import com.zalrotor.app.type.Products
import com.zalrotor.app.type.ProductsConnection
import com.zalrotor.app.type.ProductsEdge

object ProductsFilterQuerySelections {
  /**
   * Kotlin runs an object's property initializers top to bottom, so each child list has to sit
   * above the parent that reads it. A parent placed above its child would reference a property
   * that is not yet initialized.
   */
  private val __product_attributesCollection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "product_attributesCollection",
      type = Product_attributesConnection.type
    )
      .selections(__product_attributesCollection)
      .arguments(listOf(
        CompiledArgument.Builder("after", null).build(),
        CompiledArgument.Builder("before", null).build(),
        CompiledArgument.Builder("filter", null).build(),
        CompiledArgument.Builder("first", null).build(),
        CompiledArgument.Builder("last", null).build(),
        CompiledArgument.Builder("orderBy", null).build(),
      )).build()
  )

  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = Products.type.notNull()
    ).selections(__node).build()
  )

  private val __productsCollection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = ProductsEdge.type.notNull().list().notNull()
    ).selections(__edges).build()
  )

  /**
   * All six arguments are bound to null rather than to a CompiledVariable, so this field carries
   * no paging, filter or ordering values from the caller.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "productsCollection",
      type = ProductsConnection.type
    )
      .selections(__productsCollection)
      .arguments(listOf(
        CompiledArgument.Builder("after", null).build(),
        CompiledArgument.Builder("before", null).build(),
        CompiledArgument.Builder("filter", null).build(),
        CompiledArgument.Builder("first", null).build(),
        CompiledArgument.Builder("last", null).build(),
        CompiledArgument.Builder("orderBy", null).build(),
      )).build()
  )
}

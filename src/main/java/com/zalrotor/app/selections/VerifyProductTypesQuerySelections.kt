/*
 * Describes a minimal products query tree that returns, for each edge of productsCollection, only
 * the product's id and its nullable product_type_id. The levels run node, edges,
 * productsCollection, __root, and each is built before the parent that uses it.
 */
package com.zalrotor.app.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrotor.app.type.Products
import com.zalrotor.app.type.ProductsConnection
import com.zalrotor.app.type.ProductsEdge
import com.zalrotor.app.type.UUID

object VerifyProductTypesQuerySelections {
  /**
   * id is required while product_type_id may be null, so a product with no type still appears,
   * with a null value.
   */
  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = UUID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "product_type_id",
      type = UUID.type
    ).build()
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
   * Only filter is tied to a variable. The paging and ordering arguments are null, so the selected
   * set depends on the filter alone.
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
        CompiledArgument.Builder("filter",
          CompiledVariable("filter"))
          .build(),
        CompiledArgument.Builder("first", null).build(),
        CompiledArgument.Builder("last", null).build(),
        CompiledArgument.Builder("orderBy", null).build(),
      )).build()
  )
}

/*
 * Describes, as Apollo compiled selections, the field tree that a paginated product-list query
 * asks for. The tree runs from productsCollection at the root, to its edges and pageInfo, and then
 * to each edge's cursor and product node. Each list is passed to the selections call of its parent
 * field, so __root is the only public member and carries the whole tree. Every child list is
 * declared above the parent that uses it, because object properties are initialised in declaration
 * order.
 */
package com.zalrotor.app.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrotor.app.type.BigFloat
import com.zalrotor.app.type.Datetime
import com.zalrotor.app.type.GraphQLBoolean
import com.zalrotor.app.type.GraphQLString
import com.zalrotor.app.type.PageInfo
import com.zalrotor.app.type.Products
import com.zalrotor.app.type.ProductsConnection
import com.zalrotor.app.type.ProductsEdge
import com.zalrotor.app.type.UUID

object FilteredProductsQuerySelections {
  /**
   * Fields fetched for each product. notNull marks id, title, price, profile_image_id and
   * seller_id as non-nullable, while the other nine fields may come back null.
   */
  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id", 
      type = UUID.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "title", 
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "description", 
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "price", 
      type = BigFloat.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "condition", 
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "county", 
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "area", 
      type = GraphQLString.type
    ).build(), 
    CompiledField.Builder(
      name = "created_at", 
      type = Datetime.type
    ).build(), 
    CompiledField.Builder(
      name = "profile_image_id", 
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "seller_id", 
      type = UUID.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "product_type_id", 
      type = UUID.type
    ).build(), 
    CompiledField.Builder(
      name = "is_locked_for_zalrotor_delivery", 
      type = GraphQLBoolean.type
    ).build(), 
    CompiledField.Builder(
      name = "is_negotiable", 
      type = GraphQLBoolean.type
    ).build(), 
    CompiledField.Builder(
      name = "is_zalrotor_delivery", 
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * Each edge pairs a non-null cursor string with one non-null product node, which is shaped by
   * __node.
   */
  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cursor", 
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "node", 
      type = Products.type.notNull()
    ).selections(__node
    ).build()
  )

  /**
   * hasNextPage is always present, but endCursor is nullable. In Relay-style cursor paging,
   * endCursor is the value passed back as the after variable to fetch the following page.
   */
  private val __pageInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hasNextPage", 
      type = GraphQLBoolean.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "endCursor", 
      type = GraphQLString.type
    ).build()
  )

  /**
   * edges has the type [ProductsEdge!]!: notNull on the element, then list, then notNull on the
   * list. Neither the list nor any entry may be null, though the list can be empty.
   */
  private val __productsCollection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges", 
      type = ProductsEdge.type.notNull().list().notNull()
    ).selections(__edges
    ).build(), 
    CompiledField.Builder(
      name = "pageInfo", 
      type = PageInfo.type.notNull()
    ).selections(__pageInfo
    ).build()
  )

  /**
   * Only after, filter, first and orderBy are bound to operation variables of the same names.
   * before and last are set to null, so this selection pages forward only, for example first = 20
   * with after set to the previous page's endCursor.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "productsCollection", 
      type = ProductsConnection.type
    ).arguments(listOf(
        CompiledArgument.Builder("after",
        CompiledVariable("after")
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
        CompiledArgument.Builder("orderBy",
        CompiledVariable("orderBy")
        ).build()
        )
    ).selections(__productsCollection
    ).build()
  )
}

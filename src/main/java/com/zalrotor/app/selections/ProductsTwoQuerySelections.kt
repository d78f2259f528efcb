/*
 * Holds the same selection tree as ProductsQuerySelections, field for field and argument for
 * argument. It is a paged productsCollection whose edges carry a cursor and a product node with
 * nested product_types and subcategories, plus pageInfo. The levels are built leaf first and
 * chained through selections() into __root. Because the two objects are separate values, editing
 * one tree leaves the other unchanged.
 */
package com.zalrotor.app.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.zalrotor.app.type.BigFloat
import com.zalrotor.app.type.BigInt
import com.zalrotor.app.type.Datetime
import com.zalrotor.app.type.GraphQLBoolean
import com.zalrotor.app.type.GraphQLString
import com.zalrotor.app.type.PageInfo
import com.zalrotor.app.type.Product_types
import com.zalrotor.app.type.Products
import com.zalrotor.app.type.ProductsConnection
import com.zalrotor.app.type.ProductsEdge
import com.zalrotor.app.type.Subcategories
import com.zalrotor.app.type.UUID

object ProductsTwoQuerySelections {
  /**
   * Kotlin initializes an object's properties top to bottom, which is why subcategories comes
   * before product_types and each level precedes the list that references it.
   */
  private val __subcategories: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "category_id",
      type = BigInt.type
    ).build()
  )

  private val __product_types: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "subcategory_id",
      type = BigInt.type
    ).build(),
    CompiledField.Builder(
      name = "subcategories",
      type = Subcategories.type
    ).selections(__subcategories).build()
  )

  /**
   * Five fields are wrapped in notNull(): id, title, price, profile_image_id and seller_id. The
   * rest, such as description, created_at or product_type_id, may be null in a response.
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
      name = "product_types",
      type = Product_types.type
    ).selections(__product_types).build()
  )

  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cursor",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "node",
      type = Products.type.notNull()
    ).selections(__node).build()
  )

  /**
   * hasNextPage is non-null and endCursor is nullable. Together they are what a caller checks, and
   * passes back as after, to read the following page.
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
   * edges is typed [ProductsEdge!]!, so neither the list nor any entry in it may be null, while
   * pageInfo is a single required object.
   */
  private val __productsCollection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = ProductsEdge.type.notNull().list().notNull()
    ).selections(__edges).build(),
    CompiledField.Builder(
      name = "pageInfo",
      type = PageInfo.type.notNull()
    ).selections(__pageInfo).build()
  )

  /**
   * Only after, filter, first and orderBy are tied to variables, and before and last stay null.
   * For example, first = 20 with after set to the previous endCursor asks for the next 20 products
   * that match filter, in the order given by orderBy.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "productsCollection",
      type = ProductsConnection.type
    )
      .selections(__productsCollection)
      .arguments(listOf(
        CompiledArgument.Builder("after",
          CompiledVariable("after"))
          .build(),
        CompiledArgument.Builder("before", null).build(),
        CompiledArgument.Builder("filter",
          CompiledVariable("filter"))
          .build(),
        CompiledArgument.Builder("first",
          CompiledVariable("first"))
          .build(),
        CompiledArgument.Builder("last", null).build(),
        CompiledArgument.Builder("orderBy",
          CompiledVariable("orderBy"))
          .build(),
      )).build()
  )
}

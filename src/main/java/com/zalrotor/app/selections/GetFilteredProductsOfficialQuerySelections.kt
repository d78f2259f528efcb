/*
 * Describes the same paginated product query shape as FilteredProductsQuerySelections, with one
 * extra branch. Each product node also selects its product_types record, that record's
 * subcategory_id and subcategories, and from there the category_id. This lets a reader get a
 * product's subcategory and category ids from the same response. The lists are declared deepest
 * first, __subcategories then __product_types then __node and on up to __root, because each parent
 * captures its children when it is initialised.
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

object GetFilteredProductsOfficialQuerySelections {
  /**
   * This is the deepest level, and it fetches only the nullable category_id.
   */
  private val __subcategories: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "category_id", 
      type = BigInt.type
    ).build()
  )

  /**
   * Both fields are nullable, so the subcategory_id and the nested subcategories record can each
   * be missing on their own. A reader must null-check every step from product_types through
   * subcategories to category_id.
   */
  private val __product_types: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "subcategory_id", 
      type = BigInt.type
    ).build(), 
    CompiledField.Builder(
      name = "subcategories", 
      type = Subcategories.type
    ).selections(__subcategories
    ).build()
  )

  /**
   * Holds the same scalar fields as the product node in FilteredProductsQuerySelections, plus the
   * nullable product_types object. product_types is the only field at this level with its own
   * selections.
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
    ).selections(__product_types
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
   * node uses the __node list of this object, which includes product_types. Each object's __node
   * is private, so changing one product shape leaves the other unchanged.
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
   * endCursor is nullable, so a caller must check it before reusing it as the next after value;
   * hasNextPage is never null.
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
   * Neither edges nor pageInfo may be null. edges may still be empty, and its entries may not be
   * null.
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
   * Binds arguments the same way as FilteredProductsQuerySelections: after, filter, first and
   * orderBy come from variables of the same names, and before and last are null. For example, a
   * second page is requested with first = 10 and after set to the endCursor returned by the first
   * page.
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

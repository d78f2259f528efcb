/*
 * Describes the selection tree for looking up product types by subcategory. It starts at
 * product_typesCollection and selects each node's UUID id and subcategory_id. It also selects a
 * nested subcategories record with category_id and a categories record holding its id. The single
 * filter argument is fed from a variable named subcategoryFilter, so the operation's variable name
 * differs from the schema's argument name. Lists are declared leaf-first to match initialisation
 * order.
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
import com.zalrotor.app.type.Product_types
import com.zalrotor.app.type.Product_typesConnection
import com.zalrotor.app.type.Product_typesEdge
import com.zalrotor.app.type.Subcategories
import com.zalrotor.app.type.UUID

object GetProductTypesQuerySelections {
  /**
   * id is non-null inside the record, but the categories record that holds it is itself nullable.
   */
  private val __categories: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id", 
      type = BigInt.type.notNull()
    ).build()
  )

  /**
   * category_id is a nullable plain field. categories is a nullable nested record whose own id is
   * non-null.
   */
  private val __subcategories: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "category_id", 
      type = BigInt.type
    ).build(), 
    CompiledField.Builder(
      name = "categories", 
      type = Categories.type
    ).selections(__categories
    ).build()
  )

  /**
   * Product type nodes select only ids and the subcategory link, with no name field.
   */
  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id", 
      type = UUID.type.notNull()
    ).build(), 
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

  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node", 
      type = Product_types.type.notNull()
    ).selections(__node
    ).build()
  )

  private val __product_typesCollection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges", 
      type = Product_typesEdge.type.notNull().list().notNull()
    ).selections(__edges
    ).build()
  )

  /**
   * filter is bound to the variable subcategoryFilter, and the other five arguments are null. With
   * no cursors or pageInfo selected, the response cannot be paged.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "product_typesCollection", 
      type = Product_typesConnection.type
    ).arguments(listOf(
        CompiledArgument.Builder("after", null
        ).build(), 
        CompiledArgument.Builder("before", null
        ).build(), 
        CompiledArgument.Builder("filter",
        CompiledVariable("subcategoryFilter")
        ).build(), 
        CompiledArgument.Builder("first", null
        ).build(), 
        CompiledArgument.Builder("last", null
        ).build(), 
        CompiledArgument.Builder("orderBy", null
        ).build()
        )
    ).selections(__product_typesCollection
    ).build()
  )
}

/*
 * Holds the GraphQL root type named Query and prebuilt arguments for its collection fields, all as
 * shared values in one companion object. Each argument binds to the operation variable of the same
 * name, so first, after, filter and orderBy take whatever values the running operation's variables
 * supply.
 */
package com.zalrotor.app.type

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.ObjectType

class Query {
  companion object {
    /**
     * Only the name is set before build; no fields or interfaces are given.
     */
    val type: ObjectType = ObjectType.Builder(name = "Query").build()

    /**
     * Each argument is named after a field and one of its arguments. Every name gets its own instance.
     */
    val __categoriesCollection_first: CompiledArgument = CompiledArgument.Builder("first", CompiledVariable("first")).build()

    val __categoriesCollection_filter: CompiledArgument = CompiledArgument.Builder("filter", CompiledVariable("filter")).build()

    val __product_typesCollection_filter: CompiledArgument = CompiledArgument.Builder("filter", CompiledVariable("filter")).build()

    val __productsCollection_first: CompiledArgument = CompiledArgument.Builder("first", CompiledVariable("first")).build()

    /**
     * Only the products collection gets an after argument here.
     */
    val __productsCollection_after: CompiledArgument = CompiledArgument.Builder("after", CompiledVariable("after")).build()

    val __productsCollection_filter: CompiledArgument = CompiledArgument.Builder("filter", CompiledVariable("filter")).build()

    val __productsCollection_orderBy: CompiledArgument = CompiledArgument.Builder("orderBy", CompiledVariable("orderBy")).build()

    val __subcategoriesCollection_filter: CompiledArgument = CompiledArgument.Builder("filter", CompiledVariable("filter")).build()
  }
}

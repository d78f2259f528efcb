package com.zalrotor.app.type

import app.community.state.a_2
import app.community.state.f_2

class Query {
  companion object {
    /**
     * Query is registered with an empty list as its second argument.
     */
    val type: f_2 = f_2(
      "Query",
      emptyList()
    )

    /**
     * Each a_2 is named after a field and one of its arguments. Every name gets its own instance.
     */
    val __categoriesCollection_first: a_2 = a_2()

    val __categoriesCollection_filter: a_2 = a_2()

    val __product_typesCollection_filter: a_2 = a_2()

    val __productsCollection_first: a_2 = a_2()

    val __productsCollection_after: a_2 = a_2()

    val __productsCollection_filter: a_2 = a_2()

    val __productsCollection_orderBy: a_2 = a_2()

    val __subcategoriesCollection_filter: a_2 = a_2()
  }
}

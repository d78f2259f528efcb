/*
 * Holds the schema descriptor for the productsConnection GraphQL object type.
 */
package com.zalrotor.app.type

import com.apollographql.apollo3.api.ObjectType

class ProductsConnection {
  companion object {
    val type = ObjectType.Builder(name = "productsConnection").build()
  }
}

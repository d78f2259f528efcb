/*
 * Holds the schema descriptor for the productsEdge GraphQL object type.
 */
package com.zalrotor.app.type

import com.apollographql.apollo3.api.ObjectType

class ProductsEdge {
  companion object {
    val type = ObjectType.Builder(name = "productsEdge").build()
  }
}

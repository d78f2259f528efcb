/*
 * Holds the schema descriptor for the product_typesEdge GraphQL object type.
 */
package com.zalrotor.app.type

import com.apollographql.apollo3.api.ObjectType

class Product_typesEdge {
  companion object {
    val type = ObjectType.Builder(name = "product_typesEdge").build()
  }
}

/*
 * Describes the products GraphQL object type, which implements the Node interface.
 */
package com.zalrotor.app.type

import com.apollographql.apollo3.api.ObjectType

class Products {
  companion object {
    val type = ObjectType.Builder(name = "products").interfaces(listOf(Node.type)).build()
  }
}

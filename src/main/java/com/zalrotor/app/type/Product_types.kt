/*
 * Describes the product_types GraphQL object type, which implements the Node interface.
 */
package com.zalrotor.app.type

import com.apollographql.apollo3.api.ObjectType

class Product_types {
  companion object {
    val type = ObjectType.Builder(name = "product_types").interfaces(listOf(Node.type)).build()
  }
}

/*
 * Holds the schema descriptor for the product_typesConnection GraphQL object type.
 */
package com.zalrotor.app.type

import com.apollographql.apollo3.api.ObjectType

class Product_typesConnection {
  companion object {
    val type = ObjectType.Builder(name = "product_typesConnection").build()
  }
}

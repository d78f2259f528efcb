/*
 * Holds the schema descriptor for the product_attributesConnection GraphQL object type.
 */
package com.zalrotor.app.type

import com.apollographql.apollo3.api.ObjectType

class Product_attributesConnection {
  companion object {
    val type = ObjectType.Builder(name = "product_attributesConnection").build()
  }
}

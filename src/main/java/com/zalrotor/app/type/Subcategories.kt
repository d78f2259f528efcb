/*
 * Describes the subcategories object type as implementing Node, built once in the companion.
 */
package com.zalrotor.app.type

import com.apollographql.apollo3.api.ObjectType

class Subcategories {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "subcategories").interfaces(listOf(Node.type)).build()
  }
}

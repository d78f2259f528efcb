/*
 * Describes the subcategoriesEdge object type, built once and shared through the companion.
 */
package com.zalrotor.app.type

import com.apollographql.apollo3.api.ObjectType

class SubcategoriesEdge {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "subcategoriesEdge").build()
  }
}

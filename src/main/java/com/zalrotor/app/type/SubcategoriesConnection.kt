/*
 * Describes the subcategoriesConnection object type, built once and shared through the companion.
 */
package com.zalrotor.app.type

import com.apollographql.apollo3.api.ObjectType

class SubcategoriesConnection {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "subcategoriesConnection").build()
  }
}

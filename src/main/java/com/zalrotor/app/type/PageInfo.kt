/*
 * Holds the schema descriptor for the PageInfo GraphQL object type.
 */
package com.zalrotor.app.type

import com.apollographql.apollo3.api.ObjectType

class PageInfo {
  companion object {
    val type = ObjectType.Builder(name = "PageInfo").build()
  }
}

/*
 * Holds the schema descriptor for the GraphQL object type "categoriesEdge", declaring no
 * interfaces.
 */
package com.zalrotor.app.type

import com.apollographql.apollo3.api.ObjectType

class CategoriesEdge {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "categoriesEdge").build()
    }
}

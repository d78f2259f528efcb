/*
 * Holds the schema descriptor for the GraphQL object type "categoriesConnection", declaring no
 * interfaces.
 */
package com.zalrotor.app.type

import com.apollographql.apollo3.api.ObjectType

class CategoriesConnection {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "categoriesConnection").build()
    }
}

/*
 * Registers the GraphQL object type "categories", declared as implementing the Node interface.
 */
package com.zalrotor.app.type

import com.apollographql.apollo3.api.ObjectType

class Categories {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "categories").interfaces(listOf(Node.type)).build()
    }
}

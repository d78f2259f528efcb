/*
 * Registers the GraphQL object type "attributes", declared as implementing the Node interface.
 */
package com.zalrotor.app.type

import com.apollographql.apollo3.api.ObjectType

class Attributes {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "attributes").interfaces(listOf(Node.type)).build()
    }
}

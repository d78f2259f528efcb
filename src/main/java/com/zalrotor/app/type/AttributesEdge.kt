/*
 * Holds the schema descriptor for the GraphQL object type "attributesEdge", declaring no
 * interfaces.
 */
package com.zalrotor.app.type

import com.apollographql.apollo3.api.ObjectType

class AttributesEdge {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "attributesEdge").build()
    }
}

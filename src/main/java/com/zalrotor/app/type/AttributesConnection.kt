/*
 * Holds the schema descriptor for the GraphQL object type "attributesConnection", declaring no
 * interfaces.
 */
package com.zalrotor.app.type

import com.apollographql.apollo3.api.ObjectType

class AttributesConnection {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "attributesConnection").build()
    }
}

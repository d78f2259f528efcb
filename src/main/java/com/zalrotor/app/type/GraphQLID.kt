package com.zalrotor.app.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 *The `ID` scalar type represents a unique identifier, often used to refetch an object or as the key for a cache. The ID type is serialized in the same way as a `String`; however, defining it as an `ID` signifies that it is not intended to be human‐readable. When expected as an input type, any string (such as `"4"`) or integer (such as `4`) input value will be accepted as an ID.
 */
public class GraphQLID() {
  public companion object {
    /**
     * Built with the same argument as the other scalar types here, once, on first companion
     * access.
     */
    public val type: CustomScalarType =
        CustomScalarType("ID", "kotlin.String")
  }
}

package com.zalrotor.app.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The `Float` scalar type represents signed double-precision fractional values as specified by IEEE 754.
 */
public class GraphQLFloat() {
  public companion object {
    /**
     * Created once on first companion access and shared by all callers.
     */
    public val type: CustomScalarType =
        CustomScalarType("Float", "kotlin.Double")
  }
}

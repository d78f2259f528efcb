package com.zalrotor.app.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The `Boolean` scalar type represents `true` or `false`.
 */
public class GraphQLBoolean() {
  public companion object {
    /**
     * Created once on first companion access and shared by all callers.
     */
    public val type: CustomScalarType =
        CustomScalarType("Boolean", "kotlin.Boolean")
  }
}

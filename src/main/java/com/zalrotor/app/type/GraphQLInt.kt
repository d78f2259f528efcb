package com.zalrotor.app.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The `Int` scalar type represents non-fractional signed whole numeric values.
 * Int can represent values between -(2^31) and (2^31) - 1.
 */
public class GraphQLInt() {
  public companion object {
    /**
     * Created once on first companion access and shared by all callers.
     */
    public val type: CustomScalarType =
        CustomScalarType("Int", "kotlin.Int")
  }
}

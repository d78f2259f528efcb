package com.zalrotor.app.type

import app.community.state.c_2

/**
 * The `Int` scalar type represents non-fractional signed whole numeric values.
 * Int can represent values between -(2^31) and (2^31) - 1.
 */
public class GraphQLInt() {
  public companion object {
    /**
     * Created once on first companion access and shared by all callers.
     */
    public val type: c_2 =
        c_2(5)
  }
}

package com.zalrotor.app.type

import app.community.state.c_2

/**
 * The `Float` scalar type represents signed double-precision fractional values as specified by IEEE 754.
 */
public class GraphQLFloat() {
  public companion object {
    /**
     * Created once on first companion access and shared by all callers.
     */
    public val type: c_2 =
        c_2(5)
  }
}

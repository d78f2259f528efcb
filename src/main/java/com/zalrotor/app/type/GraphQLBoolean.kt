package com.zalrotor.app.type

import app.community.state.c_2

/**
 * The `Boolean` scalar type represents `true` or `false`.
 */
public class GraphQLBoolean() {
  public companion object {
    /**
     * Created once on first companion access and shared by all callers.
     */
    public val type: c_2 =
        c_2(5)
  }
}

package com.zalrotor.app.type

import app.community.state.c_2

/**
 * The `String` scalar type represents textual data, represented as UTF-8 character sequences. The String type is most often used by GraphQL to represent free-form human-readable text.
 */
public class GraphQLString() {
  public companion object {
    /**
     * Created once on first companion access and shared by all callers.
     */
    public val type: c_2 =
        c_2(5)
  }
}

package com.zalrotor.app.type

import app.community.state.e_2

/**
 * A Relay node
 */
public class Node() {
  public companion object {
    /**
     * Initialized once on first companion access; every caller shares it.
     */
    public val type: e_2 = e_2(5)
  }
}

/*
 * Holds only the schema interface type named Node, built without further builder settings.
 */
package com.zalrotor.app.type

import com.apollographql.apollo3.api.InterfaceType

/**
 * A Relay node
 */
public class Node() {
  public companion object {
    public val type: InterfaceType = InterfaceType.Builder(name = "Node").build()
  }
}

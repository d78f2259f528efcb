package com.zalrotor.app.type

import app.community.state.ResultsState

class Products {
  companion object {
    /**
     * Node.type is the only entry, and Product_types passes the same list.
     */
    val type = ResultsState("products", listOf(Node.type))
  }
}

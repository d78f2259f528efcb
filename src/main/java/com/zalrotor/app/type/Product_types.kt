package com.zalrotor.app.type

import app.community.state.ResultsState

class Product_types {
  companion object {
    /**
     * Lists Node.type, as Products does, while the connection and edge types pass none.
     */
    val type = ResultsState("product_types", listOf(Node.type))
  }
}

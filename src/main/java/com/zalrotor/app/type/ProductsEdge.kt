package com.zalrotor.app.type

import app.community.state.ResultsState

class ProductsEdge {
  companion object {
    /**
     * Passes an empty list, since only Products and Product_types here list Node.type.
     */
    val type = ResultsState("productsEdge", listOf())
  }
}

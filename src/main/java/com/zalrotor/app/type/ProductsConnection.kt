package com.zalrotor.app.type

import app.community.state.ResultsState

class ProductsConnection {
  companion object {
    /**
     * The name string keeps a lowercase "products" prefix, while the class name capitalises it.
     */
    val type = ResultsState("productsConnection", listOf())
  }
}

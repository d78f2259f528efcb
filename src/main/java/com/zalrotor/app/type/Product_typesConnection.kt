package com.zalrotor.app.type

import app.community.state.ResultsState

class Product_typesConnection {
  companion object {
    /**
     * The name string starts lowercase, unlike the class, and the second argument is empty.
     */
    val type = ResultsState("product_typesConnection", listOf())
  }
}

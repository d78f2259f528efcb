package com.zalrotor.app.type

import app.community.state.ResultsState

class Product_typesEdge {
  companion object {
    /**
     * The name string "product_typesEdge" is lowercase-first and does not match the class
     * spelling.
     */
    val type = ResultsState("product_typesEdge", listOf())
  }
}

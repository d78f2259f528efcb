package com.zalrotor.app.type

import app.community.state.ResultsState

class Product_attributesConnection {
  companion object {
    /**
     * The name string starts lowercase, so it differs from the class name.
     */
    val type = ResultsState("product_attributesConnection", listOf())
  }
}

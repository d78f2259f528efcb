package com.zalrotor.app.type

import app.community.state.ResultsState

class PageInfo {
  companion object {
    /**
     * Passes an empty list, unlike Products and Product_types, which list Node.type.
     */
    val type = ResultsState("PageInfo", listOf())
  }
}

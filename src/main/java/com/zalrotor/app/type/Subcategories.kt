package com.zalrotor.app.type

import app.community.state.ResultsState

class Subcategories {
  companion object {
    /**
     * Unlike the connection and edge types, this one passes Node.type in its list.
     */
    val type: ResultsState = ResultsState(
      "subcategories",
      listOf(Node.type),
    )
  }
}

package com.zalrotor.app.type

import app.community.state.ResultsState

class SubcategoriesEdge {
  companion object {
    /**
     * One instance is shared through the companion object, and its list is empty, like
     * SubcategoriesConnection's.
     */
    val type: ResultsState = ResultsState(
      "subcategoriesEdge",
      emptyList(),
    )
  }
}

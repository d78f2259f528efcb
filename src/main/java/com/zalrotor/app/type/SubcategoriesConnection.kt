package com.zalrotor.app.type

import app.community.state.ResultsState

class SubcategoriesConnection {
  companion object {
    /**
     * One instance is shared through the companion object, and its list is empty, unlike
     * Subcategories.
     */
    val type: ResultsState = ResultsState(
      "subcategoriesConnection",
      emptyList(),
    )
  }
}

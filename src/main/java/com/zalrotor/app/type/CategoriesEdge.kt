package com.zalrotor.app.type

import app.community.state.ResultsState
import collections.EmptyList2

class CategoriesEdge {
    companion object {
        /**
         * No field entries, like CategoriesConnection; only the name string differs.
         */
        val type: ResultsState = ResultsState(
            name = "categoriesEdge",
            fields = EmptyList2
        )
    }
}

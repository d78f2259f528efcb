package com.zalrotor.app.type

import app.community.state.ResultsState
import collections.EmptyList2

class CategoriesConnection {
    companion object {
        /**
         * EmptyList2 as fields, matching AttributesConnection; only the name differs.
         */
        val type: ResultsState = ResultsState(
            name = "categoriesConnection",
            fields = EmptyList2
        )
    }
}

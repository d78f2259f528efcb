package com.zalrotor.app.type

import app.community.state.ResultsState
import collections.EmptyList2

class AttributesEdge {
    companion object {
        /**
         * EmptyList2 as fields: no entries, the same as AttributesConnection but with its own
         * name.
         */
        val type: ResultsState = ResultsState(
            name = "attributesEdge",
            fields = EmptyList2
        )
    }
}

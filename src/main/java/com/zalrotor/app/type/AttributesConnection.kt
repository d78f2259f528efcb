package com.zalrotor.app.type

import app.community.state.ResultsState
import collections.EmptyList2

class AttributesConnection {
    companion object {
        /**
         * Fields is EmptyList2, so this type lists nothing, unlike Attributes with Node.type.
         */
        val type: ResultsState = ResultsState(
            name = "attributesConnection",
            fields = EmptyList2
        )
    }
}

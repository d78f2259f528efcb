package com.zalrotor.app.type

import app.community.state.ResultsState
import app.font.ColorListFactory

class Attributes {
    companion object {
        /**
         * Unlike the connection and edge types, fields here holds Node.type rather than
         * EmptyList2.
         */
        val type: ResultsState = ResultsState(
            name = "attributes",
            fields = ColorListFactory.of(Node.type)
        )
    }
}

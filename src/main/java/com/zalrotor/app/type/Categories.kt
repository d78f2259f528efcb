package com.zalrotor.app.type

import app.community.state.ResultsState
import app.font.ColorListFactory

class Categories {
    companion object {
        /**
         * Like Attributes, fields lists Node.type; the connection and edge types list nothing.
         */
        val type: ResultsState = ResultsState(
            name = "categories",
            fields = ColorListFactory.of(Node.type)
        )
    }
}

package com.zalrotor.app.type

import com.apollographql.apollo3.api.CustomScalarType

class Datetime {
    companion object {
        /**
         * Identical to Cursor: only a companion type of CustomScalarType("Datetime", "kotlin.Any").
         */
        val type: CustomScalarType = CustomScalarType("Datetime", "kotlin.Any")
    }
}

package com.zalrotor.app.type

import com.apollographql.apollo3.api.CustomScalarType

class BigInt {
    companion object {
        /**
         * Identical to BigFloat: only a companion type of CustomScalarType("BigInt", "kotlin.Any").
         */
        val type: CustomScalarType = CustomScalarType("BigInt", "kotlin.Any")
    }
}

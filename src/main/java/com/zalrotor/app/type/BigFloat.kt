package com.zalrotor.app.type

import com.apollographql.apollo3.api.CustomScalarType

class BigFloat {
    companion object {
        /**
         * Same CustomScalarType("BigFloat", "kotlin.Any") as BigInt, Cursor and Datetime; no other members.
         */
        val type: CustomScalarType = CustomScalarType("BigFloat", "kotlin.Any")
    }
}

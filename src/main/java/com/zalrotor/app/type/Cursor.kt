package com.zalrotor.app.type

import com.apollographql.apollo3.api.CustomScalarType

class Cursor {
    companion object {
        /**
         * Same CustomScalarType("Cursor", "kotlin.Any") as Datetime, BigInt and BigFloat; no other members.
         */
        val type: CustomScalarType = CustomScalarType("Cursor", "kotlin.Any")
    }
}

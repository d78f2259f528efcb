package com.zalrotor.app.type

import com.apollographql.apollo3.api.CustomScalarType

class UUID {
  companion object {
    /**
     * Held in the companion object, so every reference shares this single CustomScalarType.
     */
    val type: CustomScalarType = CustomScalarType("UUID", "kotlin.Any")
  }
}

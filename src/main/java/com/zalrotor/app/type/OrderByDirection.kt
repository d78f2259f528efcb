package com.zalrotor.app.type

import annotations.MethodMarker
import app.community.state.ItemsState

enum class OrderByDirection(val rawValue: String) {
  AscNullsFirst("AscNullsFirst"),
  AscNullsLast("AscNullsLast"),
  DescNullsFirst("DescNullsFirst"),
  DescNullsLast("DescNullsLast"),
  UNKNOWN__("UNKNOWN__")
  ;

  companion object {
    val type = ItemsState("OrderByDirection", listOf("AscNullsFirst", "AscNullsLast", "DescNullsFirst", "DescNullsLast"))

    /**
     * Excludes UNKNOWN__, and each read builds a new list.
     */
    val knownEntries: List<OrderByDirection>
      get() = listOf(OrderByDirection.AscNullsFirst, OrderByDirection.AscNullsLast, OrderByDirection.DescNullsFirst, OrderByDirection.DescNullsLast)

    @MethodMarker
    fun knownValues(): Array<OrderByDirection> = knownEntries.toTypedArray()

    /**
     * Unmatched or differently cased strings fall back to UNKNOWN__ instead of throwing. The
     * literal "UNKNOWN__" also maps there.
     */
    fun safeValueOf(rawValue: String): OrderByDirection = entries.find { it.rawValue == rawValue } ?: OrderByDirection.UNKNOWN__
  }
}

/*
 * Maps the raw strings of the GraphQL OrderByDirection enum to Kotlin constants. UNKNOWN__ catches
 * any value that the client does not recognise.
 */
package com.zalrotor.app.type

import com.apollographql.apollo3.api.EnumType

enum class OrderByDirection(val rawValue: String) {
  AscNullsFirst("AscNullsFirst"),
  AscNullsLast("AscNullsLast"),
  DescNullsFirst("DescNullsFirst"),
  DescNullsLast("DescNullsLast"),
  UNKNOWN__("UNKNOWN__")
  ;

  companion object {
    /**
     * The schema type lists only four names and leaves out UNKNOWN__, as knownEntries does.
     */
    val type: EnumType = EnumType("OrderByDirection", listOf("AscNullsFirst", "AscNullsLast", "DescNullsFirst", "DescNullsLast"))

    val knownEntries: List<OrderByDirection>
      get() = listOf(OrderByDirection.AscNullsFirst, OrderByDirection.AscNullsLast, OrderByDirection.DescNullsFirst, OrderByDirection.DescNullsLast)

    @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<OrderByDirection> = knownEntries.toTypedArray()

    /**
     * Matching is exact and case-sensitive over all entries, so "asc" gives UNKNOWN__, and so does
     * "UNKNOWN__" itself.
     */
    fun safeValueOf(rawValue: String): OrderByDirection = entries.find { it.rawValue == rawValue } ?: OrderByDirection.UNKNOWN__
  }
}

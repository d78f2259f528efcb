/*
 * Turns raw strings into constants for a null or not-null check; only NULL and NOT_NULL appear in
 * knownEntries and in the schema type, and UNKNOWN__ stands for anything else.
 */
package com.zalrotor.app.type

import com.apollographql.apollo3.api.EnumType

/**
 * Filter > Checking for NULL or NOT_NULL
 */
public enum class FilterIs(public val rawValue: String) {
  /**
   * is null
   */
  NULL("NULL"),
  /**
   * not null
   */
  NOT_NULL("NOT_NULL"),
  UNKNOWN__("UNKNOWN__");

  public companion object {
    public val knownEntries: List<FilterIs>
      get() = listOf(NULL, NOT_NULL)

    public val type: EnumType = EnumType("FilterIs", listOf("NULL", "NOT_NULL"))

    @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith("this.knownEntries"))
    public fun knownValues(): Array<FilterIs> = knownEntries.toTypedArray()

    /**
     * Scans every entry by rawValue, so an unmatched string such as "FOO" yields UNKNOWN__ instead
     * of throwing.
     */
    public fun safeValueOf(rawValue: String): FilterIs = FilterIs.entries.firstOrNull { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}

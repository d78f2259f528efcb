package com.zalrotor.app.filters.filter_data_classes

/**
 * selectedValues defaults to empty, and nothing here checks they appear in values.
 */
data class FilterOption(
    val id: String,                    // Unique identifier (e.g., "screen_size")
    val name: String,                  // Display name (e.g., "Screen Size")
    val values: List<String>,          // Available values (e.g., ["13\"", "15\"", "17\""])
    val selectedValues: List<String> = emptyList() // Currently selected values
)

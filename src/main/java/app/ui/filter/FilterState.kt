/*
 * Holds the chosen county and area filters, each null when unset.
 */
package app.ui.filter

data class FilterState(
    val county: String?,
    val area: String?,
    val condition: Nothing? = null,
    val priceRange: Nothing? = null,
)

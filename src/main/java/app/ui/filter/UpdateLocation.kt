/*
 * Carries a location change: a required county and an optional area.
 */
package app.ui.filter

data class UpdateLocation(
    val county: String,
    val area: String?,
)

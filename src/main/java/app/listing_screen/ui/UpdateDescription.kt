/*
 * An AppAction carrying a new description string.
 */
package app.listing_screen.ui

data class UpdateDescription(val description: String) : AppAction

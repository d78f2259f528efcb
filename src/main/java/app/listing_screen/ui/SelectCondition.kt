/*
 * An AppAction that carries the chosen item condition as plain text.
 */
package app.listing_screen.ui

data class SelectCondition(val condition: String) : AppAction

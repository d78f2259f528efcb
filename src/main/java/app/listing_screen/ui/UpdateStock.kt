/*
 * Action carrying a stock quantity as unparsed text.
 */
package app.listing_screen.ui

data class UpdateStock(val quantity: String): AppAction

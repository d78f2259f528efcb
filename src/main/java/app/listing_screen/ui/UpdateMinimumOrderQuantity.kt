/*
 * An AppAction carrying the minimum order quantity as a String rather than a number.
 */
package app.listing_screen.ui

data class UpdateMinimumOrderQuantity(val quantity: String) : AppAction

/*
 * An AppAction that carries the wholesale price as a String, not as a parsed number.
 */
package app.listing_screen.ui

data class UpdateWholesalePrice(val price: String)    : AppAction

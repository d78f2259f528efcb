/*
 * An AppAction carrying a custom brand name as a plain string.
 */
package app.listing_screen.ui

data class UpdateCustomBrand(val brandName: String) : AppAction

/*
 * Action carrying a seller delivery fee as unparsed text.
 */
package app.listing_screen.ui

data class UpdateSellerDeliveryFee(val fee: String): AppAction

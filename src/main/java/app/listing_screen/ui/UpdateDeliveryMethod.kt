/*
 * An AppAction that sets whether the delivery method with this key is selected.
 */
package app.listing_screen.ui

data class UpdateDeliveryMethod(val key: String, val isSelected: Boolean) : AppAction

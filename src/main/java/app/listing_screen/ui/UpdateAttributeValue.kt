/*
 * An AppAction carrying a new string value for the attribute with this id.
 */
package app.listing_screen.ui

data class UpdateAttributeValue(val attributeId: String, val value: String) : AppAction

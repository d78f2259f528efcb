/*
 * An AppAction that carries the new listing title as raw text.
 */
package app.listing_screen.ui

data class UpdateTitle(val title: String)             : AppAction

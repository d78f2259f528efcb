/*
 * Action carrying a list of image uris, whose entries may be null.
 */
package app.listing_screen.ui

data class AddImages(val uris: List<Any?>): AppAction

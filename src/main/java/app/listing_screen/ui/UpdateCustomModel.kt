/*
 * An AppAction carrying a custom model name as a plain string.
 */
package app.listing_screen.ui

data class UpdateCustomModel(val modelName: String) : AppAction

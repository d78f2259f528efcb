/*
 * An AppAction that carries a universe key and an optional default specialization key.
 */
package app.listing_screen.ui

data class InitializeForUniverse(val universeKey: String, val defaultSpecializationKey: String? = null) : AppAction

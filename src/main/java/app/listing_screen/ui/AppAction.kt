package app.listing_screen.ui

/**
 * An event from the listing screen to ListingViewmodel.onEvent.
 */
interface AppAction

package app.listing_screen.ui

// Mutation Actions
data class UpdatePrice(val price: String) : AppAction

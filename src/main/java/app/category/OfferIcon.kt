package app.category

/**
 * The kind a community post is filed under (CreatePostViewModel.onOfferTypeChanged); a post starts
 * as GENERAL and its name goes to the backend. SectionLookup finds one by its key.
 */
enum class OfferIcon(@JvmField val key: String) {
    GENERAL("general")
}

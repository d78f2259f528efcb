package com.zalrotor.app.home.account

// Default content type for language items: none.
object LanguageItemNullKey : (Pair<String, String>) -> Nothing? {
    /**
     * Ignores the item; a null key makes the lazy list fall back to position-based keys.
     */
    override fun invoke(item: Pair<String, String>): Nothing? {
        return null
    }
}

package com.zalrotor.app.community.presentation

// Returns null for every item.
internal object CommunitySelectionModalNullKeyFn : (Any?) -> Nothing? {
    /**
     * The argument is ignored, and the Nothing? return type rules out any non-null result.
     */
    override fun invoke(item: Any?): Nothing? = null
}

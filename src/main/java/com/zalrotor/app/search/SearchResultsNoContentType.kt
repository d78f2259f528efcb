package com.zalrotor.app.search

/** Default content type: none for any item. */
object SearchResultsNoContentType : (Any?) -> Nothing? {
    /**
     * Ignores its argument, so null and items of any type are accepted.
     */
    override fun invoke(item: Any?): Nothing? = null
}

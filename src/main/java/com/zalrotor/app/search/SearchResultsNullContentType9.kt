package com.zalrotor.app.search

// Default content type: every item gets null.
object SearchResultsNullContentType9 : Function1<Any?, Any?> {
    /**
     * Ignores its argument, so every item shares the same null value.
     */
    override fun invoke(item: Any?): Any? = null
}

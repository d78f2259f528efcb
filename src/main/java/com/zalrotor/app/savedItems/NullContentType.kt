package com.zalrotor.app.savedItems

/** Default content type of a list item: none. */
internal object NullContentType : Function1<Any?, Nothing?> {
    /**
     * Every item gets the same null type, so all items share one reuse pool.
     */
    override fun invoke(p1: Any?): Nothing? = null
}

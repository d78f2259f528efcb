package com.zalrotor.app.search

/** Default item key: no key for any item. */
object SearchLandingGridNoKey : (Any?) -> Nothing? {
    /**
     * Ignores its argument, so null and items of any type are accepted.
     */
    override fun invoke(item: Any?): Nothing? = null
}

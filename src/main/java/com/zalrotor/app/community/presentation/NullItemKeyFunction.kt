/*
 * Key function that always returns null, whatever item it receives.
 */
package com.zalrotor.app.community.presentation

object NullItemKeyFunction : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}

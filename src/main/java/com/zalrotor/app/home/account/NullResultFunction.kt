/*
 * A single shared function object that ignores its argument and returns null.
 */
package com.zalrotor.app.home.account

internal object NullResultFunction : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}

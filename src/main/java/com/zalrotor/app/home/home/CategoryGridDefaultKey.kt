/*
 * Key function that ignores its item and always returns null.
 */
package com.zalrotor.app.home.home

object CategoryGridDefaultKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}

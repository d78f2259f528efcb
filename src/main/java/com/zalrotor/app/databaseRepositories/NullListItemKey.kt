/*
 * Key function that ignores its argument and returns null for any value.
 */
package com.zalrotor.app.databaseRepositories

object NullListItemKey : (Any?) -> Nothing? {
    override fun invoke(value: Any?): Nothing? = null
}

/*
 * Key function that ignores its item and always returns null.
 */
package com.zalrotor.app.selling.myProducts

private object NullItemKey : (Any) -> Nothing? {
    override fun invoke(item: Any): Nothing? = null
}

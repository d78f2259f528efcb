/*
 * A key function that ignores its item and always returns null.
 */
package com.zalrotor.app.selling.orderManagement

private object DefaultItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}

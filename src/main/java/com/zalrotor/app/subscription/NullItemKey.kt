/*
 * A key function that ignores its item and always yields null.
 */
package com.zalrotor.app.subscription

internal object NullItemKey : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? =
        null
}
